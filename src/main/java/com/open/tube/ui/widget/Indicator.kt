/*
 * Draws a row of page dots where the item at index current is a wider pill filled with a gradient
 * and every other item is a translucent white dot. Setting total triggers a remeasure and setting
 * current triggers a redraw, so total has to be set first or current is rejected. onMeasure sizes
 * the row under wrap_content from the same dot size, pill width and spacing that onDraw walks from
 * left to right.
 */
package com.open.tube.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.cysalio.translate.master.R
import com.tools.app.common.dpToPx

/**
 * des:自定义指示器
 */
class Indicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Keyed by the active index, because each index puts the pill at a different x and its
     * gradient coordinates are fixed when the shader is built.
     */
    private val shaderCache = mutableMapOf<Int, Shader>()
    private var dotSize: Int = dpToPx(5) // 小点大小
    private var activeWidth: Int = dpToPx(20) // 当前点宽度
    private var spacing: Int = dpToPx(10) // 点之间间距
    private var inactiveColor = Color.parseColor("#80FFFFFF")
    private val paint = Paint().apply {
        isAntiAlias = true
        color = inactiveColor
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Values not below total are ignored: with total 3, setting 3 leaves the old index and does
     * not redraw.
     */
    var current: Int = 0
        set(value) {
            if (value < total) {
                field = value
                invalidate()
            }
        }
    /**
     * Requests layout because the wrap_content width depends on the count.
     */
    var total: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // x advances by the width of each item plus spacing, starting at the left padding.
        var x = paddingLeft.toFloat()
        val y = paddingTop.toFloat()

        for (i in 0 until total) {
            if (i == current) {
                // 当前点，绘制圆角矩形
                val currentX = x + activeWidth
                // At this point x is paddingLeft + current × (dotSize + spacing), e.g. index 2
                // starts at paddingLeft + 30dp with the default sizes.
                val shader = shaderCache.getOrPut(current) {
                    LinearGradient(
                        x, 0f, currentX, 0f,
                        ContextCompat.getColor(context, R.color.indicator_start), ContextCompat.getColor(context, R.color.indicator_end),
                        Shader.TileMode.CLAMP
                    )
                }
                paint.shader = shader
                canvas.drawRoundRect(x, y, currentX, y + dotSize, dotSize.toFloat(), dotSize.toFloat(), paint)
                x = currentX + spacing
            } else {
                // 普通点，绘制圆点
                paint.shader = null
                // The color is restored because the previous pill pass left a shader on the shared
                // paint.
                paint.color = inactiveColor
                val currentX = x + dotSize
                canvas.drawRoundRect(x, y, currentX, y + dotSize, dotSize.toFloat(), dotSize.toFloat(), paint)
                x = currentX + spacing
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 计算宽度
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Only wrap_content (AT_MOST) computes a width; EXACTLY and UNSPECIFIED keep the spec
        // size. For total 3: 20 + 2×5 + 2×10 = 50dp plus horizontal padding. With total 0, the
        // (total − 1) terms are negative, giving 20 − 5 − 10 = 5dp plus padding.
        if (widthMode == MeasureSpec.AT_MOST) {
            // 当前点宽度 + 普通点宽度 + 点之间间距
            widthSize = activeWidth + (total - 1) * dotSize + (total - 1) * spacing + paddingLeft + paddingRight
        }

        // 计算高度
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        if (heightMode == MeasureSpec.AT_MOST) {
            // One dot high plus vertical padding.
            heightSize = dotSize + paddingTop + paddingBottom
        }
        setMeasuredDimension(widthSize, heightSize)
    }


}
