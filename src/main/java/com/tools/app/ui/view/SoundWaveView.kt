/*
 * Draws a centred row of 33 rounded gradient bars that a main-thread coroutine keeps redrawing.
 * startAnimation starts the loop in random "flat" mode, and setPeak switches between that mode and
 * three peaked groups sized from barHeights. stopAnimation or detaching the view cancels the loop.
 */
package com.tools.app.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.random.Random
import kotlin.ranges.coerceAtMost
import kotlin.ranges.random
import com.tools.app.common.dpToPx

class SoundWaveView : View {
    private val paint = Paint().apply {
        isAntiAlias = true
        strokeWidth = dpToPx(5f)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val scope = MainScope()
    private val barCount = 33
    private val barSpacing = dpToPx(5)
    /**
     * The span of all bars with no trailing gap, used both for centring and as the gradient's
     * width.
     */
    private val totalWidth = barCount * (paint.strokeWidth + barSpacing) - barSpacing
    private var flat = false
    private val barHeights = FloatArray(3) { 0f }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    private var animJob: Job? = null

    fun startAnimation() {
        flat = true
        animJob?.cancel()
        animJob = null
        animJob = scope.launch {
            while (isActive) {
                invalidate()
                // The delay is re-read on every pass, so a setPeak call changes the pace without a
                // restart: 300 ms when flat, 100 ms when peaked.
                delay(if (flat) 300L else 100L)
            }
        }
    }

    fun stopAnimation() {
        animJob?.cancel()
        animJob = null
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The gradient is built once, on the first draw, since totalWidth never changes.
        if (paint.shader == null) {
            paint.shader = LinearGradient(
                0f, 0f, totalWidth, 0f, intArrayOf(
                    Color.parseColor("#F45BE0"),
                    Color.parseColor("#5641D2"),
                    Color.parseColor("#75D2F8"),
                    Color.parseColor("#62FBDB")
                ), floatArrayOf(0f, 0.25f, 0.5f, 0.75f), Shader.TileMode.CLAMP
            )
        }

        // The bars are drawn symmetric about the vertical middle of the view.
        canvas.translate((width - totalWidth) / 2, height / 2f)
        var x = paint.strokeWidth
        if (flat) {
            repeat(barCount) {
                val halfHeight = 40 * Random.nextFloat() / 2
                canvas.drawLine(x, -halfHeight, x, halfHeight, paint)
                x += paint.strokeWidth + barSpacing
            }
        } else repeat(3) {
            val h = barHeights[it]
            // Each group's bars rise towards the group's peak height and fall off again
            repeat(barCount / 3) { i ->
                val h2 = h / (barCount / 6) * if (i <= barCount / 6) i else barCount / 3 - i - 1
                canvas.drawLine(x, -h2 / 2, x, h2 / 2, paint)
                x += paint.strokeWidth + barSpacing
            }
        }
    }

    fun setPeak(lineHeight: Float) {
        // Levels under 10 keep the previous barHeights.
        flat = lineHeight < 10f
        if (!flat) {
            barHeights[1] = lineHeight.coerceAtMost(height * 3 / 4f)
            // The side groups get 40–70% of the middle height, which is capped at three quarters
            // of the view height.
            barHeights[0] = (4..7).random() * barHeights[1] / 10
            barHeights[2] = (4..7).random() * barHeights[1] / 10
        }
    }
}
