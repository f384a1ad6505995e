/*
 * Crop overlay. Corner points are kept in bitmap pixels and mapped through bitmapMatrix into view
 * space for drawing and hit tests, while drags are mapped back through the inverse matrix. Callers
 * set the bitmap size, then a matrix or a canvas size to fit, then the points and the crop state.
 * Nothing draws or takes touches until points and a matrix exist and crop is on. Each finished
 * drag reports the corners' bounding box and the corners themselves.
 */
package com.tools.app.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot

/**
 * Crop overlay laid over an image: while crop is on it draws the four crop corners (bitmap
 * coordinates, mapped to the view by the bitmap matrix) and lets the user drag them.
 */
class CropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Receives the bounding box of the corners and the corners themselves, in bitmap pixels, after
     * each drag ends.
     */
    fun interface CropCallback {
        fun onCropChanged(rect: Rect, points: Array<Point>)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; strokeWidth = 3 * resources.displayMetrics.density }
    /**
     * Corner circle radius of 12 dp in pixels; a touch within three radii of a corner grabs it.
     */
    private val radius = 12 * resources.displayMetrics.density
    private var cropState = false
    private var bitmapWidth = 0
    private var bitmapHeight = 0
    private var bitmapMatrix: Matrix? = null
    private var points: Array<Point>? = null
    private var callback: CropCallback? = null
    /**
     * Index of the held corner, or -1 when none is held.
     */
    private var dragIndex = -1

    /**
     * A null bitmap leaves the stored size unchanged.
     */
    fun setBitmap(bitmap: Bitmap?) = bitmap?.let { setBitmapSize(it.width, it.height) }

    fun setBitmapSize(width: Int, height: Int) {
        bitmapWidth = width
        bitmapHeight = height
    }

    /** Fits the bitmap into a canvas of this size when no matrix was given. */
    fun setCanvasSize(width: Int, height: Int) {
        // Skipped when a matrix is already set or the size is unknown; a later setBitmapMatrix
        // still replaces a fitted matrix.
        if (bitmapMatrix != null || bitmapWidth == 0 || bitmapHeight == 0) return
        bitmapMatrix = Matrix().apply {
            // CENTER scales evenly and centres the result: a 200x100 bitmap in a 400x400 canvas
            // scales by 2 to 400x200 and sits from y 100 to y 300.
            setRectToRect(RectF(0f, 0f, bitmapWidth.toFloat(), bitmapHeight.toFloat()), RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        }
        invalidate()
    }

    fun setBitmapMatrix(matrix: Matrix) {
        bitmapMatrix = matrix
        invalidate()
    }

    fun setCropState(enabled: Boolean) {
        cropState = enabled
        invalidate()
    }

    /** Null selects the whole bitmap. */
    fun setCropPoints(value: Array<Point>?) {
        // The default corners run clockwise from the top left over the full bitmap and use the
        // size known at this moment, so the size must be set first.
        points = value ?: arrayOf(Point(0, 0), Point(bitmapWidth, 0), Point(bitmapWidth, bitmapHeight), Point(0, bitmapHeight))
        invalidate()
    }

    fun setCropCallback(cb: CropCallback?) {
        callback = cb
    }

    private fun viewPoints(): FloatArray? {
        val p = points ?: return null
        val m = bitmapMatrix ?: return null
        // Flattens the corners into x,y pairs, then mapPoints converts them in place to view
        // coordinates.
        return FloatArray(p.size * 2) { if (it % 2 == 0) p[it / 2].x.toFloat() else p[it / 2].y.toFloat() }.also { m.mapPoints(it) }
    }

    override fun onDraw(canvas: Canvas) {
        if (!cropState) return
        val v = viewPoints() ?: return
        // The outline joins the corners in their stored order and closes back to the first one.
        val path = Path().apply { moveTo(v[0], v[1]); for (i in 2 until v.size step 2) lineTo(v[i], v[i + 1]); close() }
        paint.style = Paint.Style.STROKE
        canvas.drawPath(path, paint)
        paint.style = Paint.Style.FILL
        // A filled handle circle is drawn at each corner.
        for (i in v.indices step 2) canvas.drawCircle(v[i], v[i + 1], radius, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false while crop is off lets touches reach the views underneath.
        if (!cropState) return false
        val v = viewPoints() ?: return false
        val p = points ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearest corner by view-pixel distance is taken only when it lies within
                // three radii. Its index in the pair array is then halved, so pair index 4 is
                // corner 2.
                dragIndex = (v.indices step 2).minByOrNull { hypot(v[it] - event.x, v[it + 1] - event.y) }
                    ?.takeIf { hypot(v[it] - event.x, v[it + 1] - event.y) < radius * 3 }?.div(2) ?: -1
                // The gesture is claimed only when a corner was hit.
                return dragIndex >= 0
            }
            MotionEvent.ACTION_MOVE -> if (dragIndex >= 0) {
                // If the matrix cannot be inverted, the inverse stays the identity.
                val inverse = Matrix().also { bitmapMatrix?.invert(it) }
                val xy = floatArrayOf(event.x, event.y).also { inverse.mapPoints(it) }
                // The touch is clamped to the bitmap, so a corner dragged past an edge stops at 0
                // or at the width or height. It is written into the same array that was given to
                // setCropPoints.
                p[dragIndex] = Point(xy[0].toInt().coerceIn(0, bitmapWidth), xy[1].toInt().coerceIn(0, bitmapHeight))
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragIndex >= 0) {
                dragIndex = -1
                // The bounding box of (10,20), (90,15), (95,80) and (5,85) is left 5, top 15,
                // right 95, bottom 85. The live points array is passed, not a copy.
                callback?.onCropChanged(Rect(p.minOf { it.x }, p.minOf { it.y }, p.maxOf { it.x }, p.maxOf { it.y }), p)
            }
        }
        // Moves and ups are consumed even when no corner is held.
        return true
    }
}
