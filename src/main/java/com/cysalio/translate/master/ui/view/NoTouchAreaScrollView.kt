/*
 * Lets touches in a top band go unhandled while touches below it scroll as usual.
 */
package com.cysalio.translate.master.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * 自定义 ScrollView，支持设置一个"无触摸区域"高度。
 * 在顶部的无触摸区域内，触摸事件将不会被消费。
 */
class NoTouchAreaScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {
    private var noTouchAreaHeight = 0f

    /**
     * 设置无触摸区域的高度。
     * 此区域内的触摸事件将不会被消费。
     * @param noTouchAreaHeight 无触摸区域的高度（像素）
     */
    fun setNoTouchAreaHeight(noTouchAreaHeight: Float) {
        this.noTouchAreaHeight = noTouchAreaHeight
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // The y value is in view coordinates. With a height of 100f, a touch at y 40 returns
        // false. The event must not be null.
        return if (ev!!.getY() < noTouchAreaHeight) false else super.onTouchEvent(ev)
    }
}
