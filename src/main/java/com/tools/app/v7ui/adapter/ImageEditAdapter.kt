/*
 * Holds a set of images for editing, one page per image, each with a crop on/off flag and a
 * four-point crop shape. The lists bitmaps, cropStates and cropPoints are filled together in
 * loadBitmaps, so one index refers to the same image in all three. setData copies the paths and
 * starts loading, and the list shows only after loading calls notifyDataSetChanged. Binding
 * configures the CropView and copies edited points back into cropPoints. The rotate and toggle
 * actions act on currentPosition, and saveResults writes every image to a file and returns the
 * paths in page order.
 */
package com.tools.app.v7ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.ui.view.CropView
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.databinding.LayoutImageEditBinding
import com.tools.app.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.pqpo.smartcropperlib.SmartCropper
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.ImageConverter

class ImageEditAdapter(val context: Context) :
    RecyclerView.Adapter<BaseViewHolderWithBinding<LayoutImageEditBinding>>() {
    /**
     * Set in onBindViewHolder when the bound position equals currentPosition.
     */
    private var currentHolder: BaseViewHolderWithBinding<LayoutImageEditBinding>? = null

    /**
     * The setter reports the new page's crop flag to the callback, so the value must be a loaded
     * index: with two images, setting 2 throws.
     */
    var currentPosition = 0
        set(value) {
            field = value
            callback?.onCropStateChanged(cropStates[currentPosition])
        }

    /**
     * Both stay 0 until setCanvasSize is called, and binding skips passing the canvas size to
     * CropView while either is 0.
     */
    var canvasWidth = 0
        private set
    var canvasHeight = 0
        private set

    /**
     * A path whose bitmap fails to decode is skipped, so paths can hold more entries than bitmaps
     * and the indexes may not line up.
     */
    val paths = ArrayList<String>()
    val bitmaps = ArrayList<Bitmap>()
    val cropStates = ArrayList<Boolean>()
    /**
     * A null entry means no crop shape is stored, and saveResults then saves the whole image.
     */
    val cropPoints = ArrayList<Array<Point>?>()
    private var zoom = false

    // No edit listener is kept, so this is always null.
    fun getExtras(): OnEditListener? {
        return null
    }


    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<LayoutImageEditBinding>,
        position: Int
    ) {
        // The delayed block below writes to this holder's views later, so the holder is kept out
        // of recycling.
        holder.setIsRecyclable(false)
        val bitmap: Bitmap = bitmaps[position]
        holder.binding.imageView.setImageBitmap(bitmap)
        holder.binding.cropView.setCropState(cropStates[position])
        holder.binding.cropView.setBitmap(bitmap)
        holder.binding.cropView.setBitmapSize(bitmap.width, bitmap.height)
        if (cropStates[position]) {
            (context as LifecycleOwner).lifecycleScope.launch {
                delay(200L)
                // The lists may have been cleared by a reload during the 200 ms delay.
                if (position >= cropPoints.size) return@launch
                if (canvasWidth * canvasHeight != 0) holder.binding.cropView.setCanvasSize(
                    canvasWidth,
                    canvasHeight
                )

                holder.binding.cropView.setCropPoints(cropPoints[position])
                // The copy gives CropView its own matrix, so later changes to the ImageView's
                // matrix do not reach it.
                val matrix = Matrix(holder.binding.imageView.imageMatrix)
                holder.binding.cropView.setBitmapMatrix(matrix)
                Logger.d("" + (currentPosition + 1) + " img matrix=>" + matrix)
                holder.binding.cropView.setCropCallback(object : CropView.CropCallback {
                    override fun onCropChanged(rect: Rect, points: Array<Point>) {
                        // Stores each edit so saveResults crops with the shape the user last set.
                        if (position < cropPoints.size) cropPoints[position] = (points)
                    }
                })
            }
        } else {
            // With crop off, the stored shape is dropped and edits are no longer recorded.
            cropPoints[position] = (null)
            holder.binding.cropView.setCropCallback(null)
        }
        if (position == currentPosition) currentHolder = holder
    }

    /**
     * Decodes the paths in order and skips any that return null, so three paths with a bad middle
     * one give two pages. The view is notified only after the whole loop.
     */
    fun loadBitmaps(crop: Boolean) {
        bitmaps.clear()
        cropStates.clear()
        cropPoints.clear()
        (context as LifecycleOwner).lifecycleScope.launch {
            for (path in paths) {

                Logger.d("prepare:$path")
                val bitmap = DocumentFileUtils.decodeSampledBitmap(path)
                if (bitmap != null) {
                    bitmaps.add(bitmap)
                    cropStates.add(crop)
                    getExtras()
                    cropPoints.add(null)
                }
            }
            (context as LifecycleOwner).lifecycleScope.launch(Dispatchers.Main) {
                notifyDataSetChanged()
                getExtras()
            }

        }
    }

    fun rotateLeft() {
        val bitmap = bitmaps[currentPosition]
        // A null rotation result leaves the page unchanged. Otherwise the old crop points are
        // dropped because they no longer match the rotated image.
        val rotateBitmap = DocumentFileUtils.rotateBitmap(bitmap, -90)?:return
        bitmaps[currentPosition] = rotateBitmap
        cropPoints[currentPosition] = null
        notifyDataSetChanged()
    }

    fun rotateRight() {
        val bitmap = bitmaps[currentPosition]
        val rotateBitmap = DocumentFileUtils.rotateBitmap(bitmap, 90)?:return
        bitmaps[currentPosition] = rotateBitmap
        cropPoints[currentPosition] = null
        notifyDataSetChanged()
    }

    /**
     * Crops a page only when its crop flag is on and it has points. Every page is converted and
     * saved, one path per page.
     */
    fun saveResults(): ArrayList<String> {
        val res = ArrayList<String>()
        for (i in bitmaps.indices) {
            val points = cropPoints[i]
            if (cropStates[i] && points != null) {
                val bitmap = SmartCropper.crop(bitmaps[i], points)
                val bitmap1 = ImageConverter().convert(bitmap)
                res.add(DocumentFileUtils.saveBitmapToFile(context, bitmap1))
            } else {
                val bitmap = ImageConverter().convert(bitmaps[i])
                res.add(DocumentFileUtils.saveBitmapToFile(context, bitmap))
            }
        }
        return res
    }

    fun setCallback(callback: CropStateListener) {
        this.callback = callback
    }

    private var callback: CropStateListener? = null


    /**
     * Replaces the paths and reloads them, and the crop flag applies to every page.
     */
    fun setData(value: ArrayList<String>, crop: Boolean = true, zoom: Boolean = false, callback: OnEditListener? = null) {
        this.zoom = zoom
        paths.clear()
        paths.addAll(value)
        loadBitmaps(crop)
    }


    fun setCanvasSize(w: Int, h: Int) {
        canvasWidth = w
        canvasHeight = h
    }

    /**
     * Flips the current page's flag and rebinds. Turning crop off clears that page's points during
     * the rebind, and the new flag goes to the callback.
     */
    fun toggleCrop() {
        val boolean = cropStates[currentPosition]
        cropStates[currentPosition] = !boolean
        notifyDataSetChanged()
        callback?.onCropStateChanged(!boolean)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<LayoutImageEditBinding> {
        val binding = LayoutImageEditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun getItemCount(): Int {
        // Stays 0 until loadBitmaps finishes and notifies.
        return bitmaps.size
    }

    interface CropStateListener {
        fun onCropStateChanged(isCrop: Boolean)
    }

    interface OnEditListener
}
