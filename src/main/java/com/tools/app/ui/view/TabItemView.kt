/*
 * A FrameLayout tab cell that stacks an icon near the top, a bold label at the bottom and a small
 * indicator TextView above them, pushed right of centre. setContent supplies the label and icon,
 * and updateSelected switches the view's selected state. setDot and setBadge share the one
 * indicator view: each call resizes it, and badgeShown records which of them ran last. Selecting
 * the tab clears an image badge but leaves a count dot as it is. setFullScreenTheme reads the
 * selected flag that updateSelected stored, so it reflects whatever selection was applied before
 * it.
 */
package com.tools.app.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cysalio.translate.master.R
import com.tools.app.common.dpToPx

class TabItemView(context: Context) : FrameLayout(context) {
    private lateinit var nameView: TextView
    private lateinit var dotView: TextView
    private lateinit var iconView: ImageView
    /**
     * Mirrors isSelected so that setFullScreenTheme can pick the label alpha from it.
     */
    private var selected = false
    /**
     * Kept so that updateSelected(false) can put the label text back.
     */
    private var nameRes = 0
    /**
     * Null until setDot or setBadge runs, true after setBadge and false after setDot; only true
     * makes selection clear the indicator.
     */
    private var badgeShown: Boolean? = null

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        setBackgroundColor(Color.TRANSPARENT)

        // 初始化状态指示器（圆点）
        dotView = TextView(context).apply {
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
            visibility = GONE
            setBackgroundResource(R.drawable.bg_circle_dot)
        }

        // With CENTER_HORIZONTAL gravity the 20dp leftMargin shifts the 12dp indicator right of
        // centre, toward the icon's corner. The variable is reused below for the icon's params.
        var layoutParams = LayoutParams(dpToPx(12f).toInt(), dpToPx(12f).toInt()).apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            leftMargin = dpToPx(20f).toInt()
            topMargin = dpToPx(5f).toInt()
        }
        // Added first, so the label and icon draw over the indicator wherever they overlap.
        addView(dotView, layoutParams)


        // 初始化名字
        nameView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            paintFlags = paintFlags or Paint.FAKE_BOLD_TEXT_FLAG
            setTextColor(ContextCompat.getColor(context, R.color.sel_tab_color))
        }
        // -2 is WRAP_CONTENT in both directions.
        addView(nameView, LayoutParams(-2, -2)
            .apply {
                bottomMargin = dpToPx(5)
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            })

        // 初始化图标
        iconView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        // A 34dp icon 5dp from the top, the same top offset as the indicator.
        layoutParams = LayoutParams(dpToPx(34), dpToPx(34)).apply {
            topMargin = dpToPx(5)
            gravity = Gravity.CENTER_HORIZONTAL
        }
        addView(iconView, layoutParams)
    }

    fun updateSelected(select: Boolean) {
        if (select) {
            isSelected = true
            selected = true

            // Only an image badge set by setBadge is hidden on selection; a numeric dot stays
            // visible.
            if (true == badgeShown) {
                dotView.text = ""
                dotView.setBackgroundResource(0)
                dotView.visibility = GONE
            }
        } else {
            // The label text is refreshed from nameRes only on deselection.
            this.nameView.setText(this.nameRes)
            isSelected = false
            selected = false
        }
    }

    fun setContent(nameRes: Int, iconRes: Int) {
        this.nameRes = nameRes
        this.nameView.setText(nameRes)
        this.iconView.setImageResource(iconRes)
    }


    fun setBadge(resId: Int) {
        val layoutParams = dotView.layoutParams
        // Reshapes the shared indicator into a 28×7 dp strip whose whole look comes from resId.
        layoutParams.width = dpToPx(28f).toInt()
        layoutParams.height = dpToPx(7f).toInt()

        dotView.text = ""
        dotView.setBackgroundResource(resId)
        dotView.visibility = VISIBLE
        badgeShown = true
    }

    fun setDot(i: Int) {
        val layoutParams = dotView.layoutParams
        layoutParams.width = dpToPx(12f).toInt()
        layoutParams.height = dpToPx(12f).toInt()
        dotView.setBackgroundResource(R.drawable.bg_circle_dot)
        // Restores the 12dp circle first; then, for example, 5 shows "5", 1 shows a blank dot, and
        // 0 or a negative count hides it.
        if (i > 1) {
            dotView.text = i.toString()
            dotView.visibility = VISIBLE
        } else if (i == 1) {
            dotView.text = ""
            dotView.visibility = VISIBLE
        } else {
            dotView.text = ""
            dotView.visibility = GONE
        }
        this.badgeShown = false
    }

    /**
     * Full screen gives a white label at alpha 1 when selected and 0.5 otherwise; the normal theme
     * gives a black label at full alpha.
     */
    fun setFullScreenTheme(isFullScreen: Boolean) {
        if (isFullScreen) {
            nameView.setTextColor(Color.WHITE)
            if (selected) {
                nameView.alpha = 1.0f
            } else {
                nameView.alpha = 0.5f
            }
        } else {
            nameView.setTextColor(ContextCompat.getColor(this.context, R.color.black))
            nameView.alpha = 1.0f
            setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
