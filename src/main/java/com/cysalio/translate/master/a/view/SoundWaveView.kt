/*
 * Draws a centred row of rounded vertical bars, either with random heights or as three triangular
 * peaks. setStyle and applyShader set bar size and colour, and setPeak chooses the mode and the
 * peak heights. start runs a main-thread loop whose invalidate calls make onDraw repaint. setPeak
 * does not redraw by itself, so its changes show only while that loop runs.
 */
package com.cysalio.translate.master.a.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.tools.app.common.UiUtils
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.tools.app.common.dpToPx

class SoundWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var barCount = 33 // 总高度条的数量
    private var gap = dpToPx(5f) //元素之间的间隔
    private var running = false // 为 true 时随机绘制音柱
    private val paint = Paint() // 画笔
    /**
     * Group heights from left to right: index 1 is the clamped input, and 0 and 2 are scaled
     * copies of it.
     */
    private val peaks = FloatArray(3)
    private var style = 0 // 绘制样式
    private val scope = MainScope()
    private var job: Job? = null
    private var totalWidth = 0f //总宽度

    init {
        paint.isAntiAlias = true
        paint.strokeWidth = dpToPx(5f)
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        // A 5 dp stroke and a 5 dp gap give 10 × 33 − 5 = 325 dp.
        totalWidth = (paint.strokeWidth + gap) * barCount - gap
    }

    /**
     * Code 2 gives solid red, 3 gives a three-stop gradient, and any other value gives the
     * four-stop default. The stored style is left untouched, and the gradient keeps the totalWidth
     * it has at this call.
     */
    fun applyShader(style: Int) {
        val colorBarShader2 = style != 3
        if (style == 2) {
            paint.shader = LinearGradient(0f, 0f, totalWidth, 0f, Color.RED, Color.RED, Shader.TileMode.CLAMP)
        } else {
            if (colorBarShader2) //默认
                paint.shader = LinearGradient(0f, 0f, totalWidth, 0f, intArrayOf(Color.parseColor("#4687f7"), Color.parseColor("#67abf8"), Color.parseColor("#91d5fb"), Color.parseColor("#4c8ef7")), floatArrayOf(0f, 0.25f, 0.5f, 0.75f), Shader.TileMode.CLAMP) else {
                paint.shader = LinearGradient(0f, 0f, totalWidth, 0f, intArrayOf(Color.parseColor("#D61AF5"), Color.parseColor("#E5CBFF"), Color.parseColor("#D61AF5")), floatArrayOf(0f, 0.5f, 0.75f), Shader.TileMode.CLAMP) //渐变色
            }
        }

    }

    /**
     * Cancels any earlier loop first so that only one loop runs. Frames come every 300 ms in
     * random mode and every 100 ms otherwise.
     */
    fun start() {
        running = true
        job?.let {
            it.cancel()
            job = null
        }
        job = scope.launch {
            while (isActive) {
                invalidate() // 重新绘制view
                delay(if (running) 300 else 100)
            }
        }
    }

    /**
     * Leaves running and peaks as they are, so the last frame stays drawn.
     */
    fun stop() {
        job?.cancel()
        job = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Only style 0 gets a default gradient here; style 1 shows its white colour only while no
        // shader is set.
        if (style == 0 && paint.shader == null) {
            paint.shader = LinearGradient(0f, 0f, totalWidth, 0f, intArrayOf(Color.parseColor("#4687f7"), Color.parseColor("#67abf8"), Color.parseColor("#91d5fb"), Color.parseColor("#4c8ef7")), floatArrayOf(0f, 0.25f, 0.5f, 0.75f), Shader.TileMode.CLAMP)
        }

        val startX = (width - totalWidth) / 2 //开始绘制的横坐标
        val startY = height / 2f //开始绘制的纵坐标
        canvas.translate(startX, startY)
        var tempX = paint.strokeWidth
        if (running) {
            for (i in 0 until barCount) {
                // The cap is the integer view height / 3, at most 40 px, so a 90 px view gives
                // bars up to 30 px.
                val height = Random.nextFloat() * (height / 3).coerceAtMost(40)
                canvas.drawLine(tempX, -height / 2, tempX, height / 2, paint)
                tempX += gap + paint.strokeWidth
            }
        } else {
            peaks.forEach { peak ->
                val t = barCount / 3
                for (i in 0 until t) {
                    val t2 = barCount / 6
                    // There are three groups of 11 bars. The factor rises for i = 0..5 and then
                    // falls, so peak 100 gives 0,20,…,100,…,20,0, with the zero ends raised to
                    // stroke width.
                    val height = (peak / t2 * if (i <= t2) i else t - i - 1).coerceAtLeast(paint.strokeWidth)
                    canvas.drawLine(tempX, -height / 2, tempX, height / 2, paint)
                    tempX += gap + paint.strokeWidth
                }
            }
        }
    }

    /**
     * Values under 10 mean random mode. Otherwise the peak is capped at 3/4 of the view height and
     * the sides get 40–70 % of it: 200 in a 160 px view gives 120, with sides from 48 to 84.
     */
    fun setPeak(lineHeight: Float) {
        running = lineHeight < 10
        if (!running) {
            val peak = lineHeight.coerceAtMost(height * 3f / 4)
            peaks[1] = peak
            peaks[0] = peak * (4..7).random() / 10
            peaks[2] = peak * (4..7).random() / 10
        }
    }

    fun setStyle(style: Int) {
        this.style = style
        // Style 1 is 33 × 3.5 − 2 = 113.5 dp wide. Other styles restore the 5 dp layout but keep
        // any colour set before.
        if (style == 1) {
            barCount = 33
            gap = dpToPx(2f)
            paint.color = Color.WHITE
            paint.strokeWidth = dpToPx(1.5f)
            totalWidth = (paint.strokeWidth + gap) * barCount - gap
        } else {
            barCount = 33
            gap = dpToPx(5f)
            paint.strokeWidth = dpToPx(5f)
            totalWidth = (paint.strokeWidth + gap) * barCount - gap
        }
        invalidate()
    }
}
