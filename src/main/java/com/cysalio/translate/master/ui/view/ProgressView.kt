/*
 * Draws a rounded bar that fills from the left in proportion to progress. Changing the color,
 * progress or radius redraws it.
 */
package com.cysalio.translate.master.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.tools.app.common.UiUtils
import com.tools.app.common.dpToPx

/**
 * 自定义进度视图。
 * 支持设置进度值、颜色和圆角半径。
 */
class ProgressView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, set, defStyleAttr) {
    private var progress = 0f
    private val paint: Paint
    private var radius = 0f

    init {
        paint = Paint()
        paint.setAntiAlias(true)
        paint.setStyle(Paint.Style.FILL)
        paint.setColor(Color.WHITE)
        // The default corner radius is 12dp, converted to pixels.
        radius = dpToPx(12f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The whole rounded rectangle is drawn but clipped to the filled width. The left corners
        // stay rounded while the right edge is cut straight until progress nears 1. With width 200
        // and progress 0.25, the first 50 pixels show.
        canvas.clipRect(0f, 0f, progress * getWidth(), getHeight().toFloat())
        canvas.drawRoundRect(
            0f,
            0f,
            getWidth().toFloat(),
            getHeight().toFloat(),
            radius,
            radius,
            paint
        )
    }

    /**
     * 设置进度条颜色。
     * @param color 颜色值
     */
    fun setColor(color: Int) {
        paint.setColor(color)
        invalidate()
    }

    /**
     * 设置进度值。
     * @param progress 进度，范围 0.0 ~ 1.0
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    /**
     * 设置圆角半径。
     * @param radius 半径（像素）
     */
    fun setRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }
}
