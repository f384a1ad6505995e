/*
 * Drives a paged image editor: it decodes file paths into bitmaps, lets the user turn cropping on
 * or off per page, rotate pages and move crop corners, then writes each page to a new file.
 * bitmaps, cropStates and cropPoints are parallel lists that prepareBitmap fills to the same
 * length, and every index-based method depends on that. setImages must run first; it stores the
 * paths and starts decoding, and the optional finish listener fires once the lists are filled and
 * redrawn. currentPosition picks the page that rotation and toggling act on.
 */
package com.tools.app.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.databinding.LayoutImageEditBinding
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.ImageConverter
import com.tools.app.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.pqpo.smartcropperlib.SmartCropper
import com.tools.app.common.DocumentFileUtils

class ImageEditAdapter(val context: Context) :
    RecyclerView.Adapter<BaseViewHolderWithBinding<LayoutImageEditBinding>>() {
    private var callback: OnCropStateChangedListener? = null
    var listener: OnFinishedListener? = null
        private set
    private var autoCrop = false
    private var currentHolder: BaseViewHolderWithBinding<LayoutImageEditBinding>? = null
    
    var canvasWidth: Int = 0
        private set
    var canvasHeight: Int = 0
        private set
    
    // 图片列表
    val bitmaps = ArrayList<Bitmap>()
    val paths = ArrayList<String>()
    // 裁剪状态
    val cropStates = ArrayList<Boolean>()
    // 裁剪区域
    val cropPoints = ArrayList<Array<Point>?>()

    /**
     * Setting this reads cropStates[value], so it only works after decoding has filled the lists
     * and with a value in 0 until itemCount; otherwise it throws IndexOutOfBoundsException.
     */
    var currentPosition: Int = 0
        set(value) {
            field = value
            callback?.onCropStateChanged(cropStates[value])
        }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<LayoutImageEditBinding>,
        position: Int
    ) {
        // Marks the holder as not recyclable, so RecyclerView will not reuse it for another
        // position while this flag is off.
        holder.setIsRecyclable(false)
        val bitmap = bitmaps[position]
        holder.binding.imageView.setImageBitmap(bitmap)
        val cropper = holder.binding.cropView
        cropper.setCropState(cropStates[position])

        holder.binding.cropView.setBitmap(bitmap)
        holder.binding.cropView.setBitmapSize(bitmap.width, bitmap.height)
        if (cropStates[position]) {
            (context as LifecycleOwner).lifecycleScope.launch {
                // The crop setup runs 200 ms after binding; the canvas size is applied only when
                // both stored dimensions are nonzero, and the image view's matrix at that moment
                // is copied into the crop view.
                delay(200)
                if (canvasWidth * canvasHeight != 0) {
                    holder.binding.cropView.setCanvasSize(canvasWidth, canvasHeight)
                }

                holder.binding.cropView.setCropPoints(cropPoints[position])
                val matrix = Matrix(holder.binding.imageView.imageMatrix)
                holder.binding.cropView.setBitmapMatrix(matrix)
                Logger.e("${currentPosition + 1} img matrix=>$matrix")
                // Every corner change is written back into cropPoints, which saveCroppedImages
                // reads later.
                holder.binding.cropView.setCropCallback { rect, points ->
                    cropPoints[position] = points
                }
            }
        } else {
            // With cropping off for this page the stored corners are dropped, so saving uses the
            // whole bitmap.
            cropPoints[position] = null
            holder.binding.cropView.setCropCallback(null)
        }

        if (position == currentPosition) {
            currentHolder = holder
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<LayoutImageEditBinding> {
        val binding = LayoutImageEditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun getItemCount(): Int {
        return bitmaps.size
    }

    fun prepareBitmap(crop: Boolean) {
        bitmaps.clear()
        cropStates.clear()
        cropPoints.clear()

        (context as LifecycleOwner).lifecycleScope.launch {
            paths.forEach { path ->
                Logger.e("prepare:$path")
                val bitmap = DocumentFileUtils.decodeSampledBitmap(path)
                // A path that fails to decode is skipped, so after such a failure list indices no
                // longer match indices in paths.
                if (bitmap != null) {
                    bitmaps.add(bitmap)
                    cropStates.add(crop)
                    // Corners are detected with SmartCropper.scan only when a finish listener was
                    // given; otherwise the page starts with null corners.
                    if (listener != null) {
                        val points = SmartCropper.scan(bitmap)
                        cropPoints.add(points)
                    } else {
                        cropPoints.add(null)
                    }
                }
            }
            context.lifecycleScope.launch(Dispatchers.Main) {
                notifyDataSetChanged()
                listener?.onFinished()
            }
        }
    }

    fun setImages(
        value: ArrayList<String>,
        crop: Boolean = true,
        autoCrop: Boolean = false,
        listener: OnFinishedListener? = null
    ) {
        this.listener = listener
        this.autoCrop = autoCrop
        this.paths.clear()
        this.paths.addAll(value)
        prepareBitmap(crop)
    }

    fun setCallback(callback: OnCropStateChangedListener) {
        this.callback = callback
    }
    
    /**
     * 设置画布尺寸
     */
    fun setCanvasSize(width: Int, height: Int) {
        this.canvasWidth = width
        this.canvasHeight = height
    }
    
    /**
     * 左旋转
     */
    fun rotateLeft() {
        val bitmap = bitmaps[currentPosition]
        // A -90 degree turn; if rotateBitmap returns null the page stays as it was. The old
        // corners belong to the unrotated image, so they are cleared.
        val rotatedBitmap = DocumentFileUtils.rotateBitmap(bitmap, -90) ?: return
        bitmaps[currentPosition] = rotatedBitmap
        
        // 清除该图片的裁剪点
        cropPoints[currentPosition] = null
        
        // 更新UI
        notifyDataSetChanged()
    }
    
    /**
     * 右旋转
     */
    fun rotateRight() {
        val bitmap = bitmaps[currentPosition]
        val rotatedBitmap = DocumentFileUtils.rotateBitmap(bitmap, 90) ?: return
        bitmaps[currentPosition] = rotatedBitmap
        
        // 清除该图片的裁剪点
        cropPoints[currentPosition] = null
        
        // 更新UI
        notifyDataSetChanged()
    }
    
    /**
     * 保存裁剪后的图片
     */
    fun saveCroppedImages(): ArrayList<String> {
        val results = ArrayList<String>()

        // Results follow bitmaps order: a page is cropped only when its crop flag is on and it has
        // corners; otherwise the full bitmap is converted and saved.
        for (i in bitmaps.indices) {
            val points = cropPoints[i]
            if (cropStates[i] && points != null) {
                val cropped = SmartCropper.crop(bitmaps[i], points)
                val c = ImageConverter().convert(cropped)
                results.add(DocumentFileUtils.saveBitmapToFile(context, c))
            } else {
                val c = ImageConverter().convert(bitmaps[i])
                results.add(DocumentFileUtils.saveBitmapToFile(context, c))
            }
        }

        return results
    }

    /**
     * Flips the current page's crop flag, rebinds all pages so the crop view follows it, and
     * reports the new value, e.g. true becomes false and the callback receives false.
     */
    fun toggleCrop() {
        val state = cropStates[currentPosition]
        cropStates[currentPosition] = !state
        notifyDataSetChanged()
        callback?.onCropStateChanged(!state)
    }

    interface OnCropStateChangedListener {
        fun onCropStateChanged(cropState: Boolean)
    }

    interface OnFinishedListener {
        fun onFinished()
    }
}
