/*
 * Draws a row of rounded vertical bars as a sound-level indicator, centred in the view. A
 * coroutine started by startAnimation redraws every 300 ms while idle and every 100 ms otherwise.
 * Each onDraw reads the silent flag and peaks array that setPeak updates, so setPeak only changes
 * what the next redraw shows. setStyle switches bar width, spacing and colour, and stopAnimation
 * ends the redraw loop, including on detach.
 */
package com.cysalio.translate.master.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.toColorInt
import com.tools.app.common.dpToPx
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SoundWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var style = 0 // 1: thin white bars, otherwise thick gradient bars

    private val paint: Paint
    private var silent: Boolean = false
    private var totalWidth = 0f
    private var barCount = 33
    private var spacing = dpToPx(5f)
    /**
     * Peak heights of the left, middle and right bar groups, filled by setPeak.
     */
    private var peaks = floatArrayOf(0f, 0f, 0f)
    private val scope = MainScope()
    private var animationJob: Job? = null

    init {
        paint = Paint().apply {
            isAntiAlias = true
            strokeWidth = dpToPx(5f)
            // Inside apply this sets the Paint's drawing style, not this view's style field.
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
        // Row width from the first bar to the last: with 5 dp bars and 5 dp gaps, 10 dp × 33 − 5
        // dp = 325 dp; the gradient also spans this width.
        totalWidth = (paint.strokeWidth + spacing) * barCount - spacing
    }

    fun startAnimation() {
        // Starts in the idle random mode until setPeak reports a level of at least 10.
        silent = true
        stopAnimation()
        animationJob = scope.launch {
            while (isActive) {
                invalidate()
                delay(if (silent) 300L else 100L)
            }
        }
    }

    fun stopAnimation() {
        animationJob?.cancel()
        animationJob = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (style == 0 && paint.shader == null)
            paint.shader = LinearGradient(
                0f, 0f, totalWidth, 0f,
                intArrayOf(
                    "#F45BE0".toColorInt(),
                    "#5641D2".toColorInt(),
                    "#75D2F8".toColorInt(),
                    "#62FBDB".toColorInt()
                ),
                floatArrayOf(0.0f, 0.25f, 0.5f, 0.75f),
                Shader.TileMode.CLAMP
            )

        // Centres the row horizontally and moves the origin to the vertical middle, so each bar is
        // drawn symmetric around y = 0.
        canvas.translate((width - totalWidth) / 2, height / 2f)

        var startX = paint.strokeWidth
        if (silent) {
            repeat(barCount) {
                // Random height below height / 3 px, which uses integer division, and never above
                // 40 px.
                val lineHeight = Random.nextFloat() * (height / 3).coerceAtMost(40)
                canvas.drawLine(
                    startX,
                    -lineHeight / 2,
                    startX,
                    +lineHeight / 2,
                    paint
                )
                startX += paint.strokeWidth + spacing
            }
        } else {
            repeat(3) { index ->
                val peak = peaks[index]
                repeat(barCount / 3) { i ->
                    // bars grow towards the middle of each group and shrink again after it
                    val height = (peak / (barCount / 6) * if (i <= barCount / 6) i else barCount / 3 - i - 1).coerceAtLeast(paint.strokeWidth)
                    canvas.drawLine(
                        startX,
                        -height / 2,
                        startX,
                        +height / 2,
                        paint
                    )
                    startX += paint.strokeWidth + spacing
                }
            }

        }

    }

    fun setPeak(lineHeight: Float) {
        silent = lineHeight < 10f
        if (!silent) {
            // The middle group is capped at three quarters of the view height, and the outer
            // groups get 40–70 % of it; for example, 120 gives 48 to 84.
            val maxHeight = lineHeight.coerceAtMost(height * 3f / 4)
            peaks[1] = maxHeight
            peaks[0] = (4..7).random() * maxHeight / 10f
            peaks[2] = (4..7).random() * maxHeight / 10f
        }
    }

    fun setStyle(style: Int) {
        this.style = style
        if (style == 1) {
            barCount = 33
            spacing = dpToPx(2f)
            paint.color = Color.WHITE
            paint.strokeWidth = dpToPx(1.5f)
            totalWidth = (paint.strokeWidth + spacing) * barCount - spacing
        } else {
            barCount = 33
            spacing = dpToPx(5f)
            paint.strokeWidth = dpToPx(5f)
            totalWidth = (paint.strokeWidth + spacing) * barCount - spacing
        }
        invalidate()
    }

    companion object
}
