/*
 * Base for bottom-anchored panels: it inflates a shared frame with a close button, places the
 * subclass's view inside it and sizes the window from getContentHeight. In onCreate the hooks run
 * in a fixed order, createContentView then initData, so initData can rely on whatever
 * createContentView stored. A height above zero fixes the window to that many pixels and makes
 * frame and content fill it; zero or less lets everything wrap its content.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.cysalio.translate.master.R
import com.tools.app.base.BaseDialog

/**
 * Description: 内容高度由子类通过[getContentHeight]返回，返回0时高度自适应
 */
abstract class PanelDialog(context: Context) : BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent; the layout params passed to setContentView decide its size.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_panel, null)
        setContentView(
            view,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (getContentHeight() > 0) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        // 关闭按钮
        view.findViewById<View>(R.id.close).setOnClickListener { onCloseClick(it) }

        val root = view.findViewById<ConstraintLayout>(R.id.root)
        val contentView = createContentView()
        root.addView(
            contentView,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                if (getContentHeight() > 0) ConstraintLayout.LayoutParams.MATCH_PARENT else ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Only the top is constrained, so wrapped content sits at the top of the root.
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            })
        initData()

        // Runs after the content exists: a transparent background and white navigation bar around
        // a full-width window that slides with the bottom animation style.
        window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            navigationBarColor = Color.WHITE
            setBackgroundDrawable(ColorDrawable())
            setWindowAnimations(R.style.BottomInAndOutStyle)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height =
                    if (getContentHeight() > 0) getContentHeight() else WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    abstract fun createContentView(): View

    /**
     * Read several times in onCreate, so overrides should return the same value each time.
     */
    open fun getContentHeight(): Int = 0

    abstract fun initData()
}
