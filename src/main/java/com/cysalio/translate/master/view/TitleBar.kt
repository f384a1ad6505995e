/*
 * Draws a title bar with a back button, a title and a text on the right. Inflation runs first in
 * init because applyAttributes writes to the binding. applyAttributes reads the XML attributes and
 * applies the back icon and the two text colors only when they are set. It also makes the back
 * button call onBackPressed when the view's context is an Activity. The public setters change
 * single parts at runtime.
 */
package com.cysalio.translate.master.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.tools.app.base.R
import com.tools.app.base.databinding.CommonTitleBarBinding

class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {
    private lateinit var binding: CommonTitleBarBinding

    init {
        binding = CommonTitleBarBinding.inflate(LayoutInflater.from(context), this)
        applyAttributes(context, attrs, defStyle)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0)
        // The background is set even when bg_color is absent, and the default of 0 is a fully
        // transparent color.
        val bg = typedArray.getColor(R.styleable.TitleBar_bg_color, 0)
        setBackgroundColor(bg)
        val left = typedArray.getResourceId(R.styleable.TitleBar_left_icon, 0)
        // A resource id of 0 means the attribute is absent, so the layout's own back icon stays.
        if (left > 0) {
            binding.backButton.setImageResource(left)
        }
        binding.titleText.text = typedArray.getString(R.styleable.TitleBar_title)
        binding.rightText.text = typedArray.getString(R.styleable.TitleBar_right_text)
        val rightColor = typedArray.getColor(R.styleable.TitleBar_right_text_color, 0)
        // opaque ARGB colors are negative ints, so only 0 means "not set"
        if (rightColor != 0) {
            binding.rightText.setTextColor(rightColor)
        }
        val titleColor = typedArray.getColor(R.styleable.TitleBar_title_text_color, 0)
        if (titleColor != 0) {
            binding.titleText.setTextColor(titleColor)
        }
        typedArray.recycle()
        // When the context is not an Activity, for example a wrapped context, the click does
        // nothing.
        binding.backButton.setOnClickListener { if(context is Activity) context.onBackPressed() }
    }

    fun setTitle(title: CharSequence) {
        binding.titleText.text = title
    }

    fun setTitle(@StringRes res: Int) {
        binding.titleText.setText(res)
    }

    /**
     * Only the title text gets this drawable as its background, not the whole bar.
     */
    fun setTitleBackground(@DrawableRes res: Int) {
        binding.titleText.setBackgroundResource(res)
    }

    fun setBackVisible(visible: Boolean) {
        binding.backButton.isVisible = visible
    }

    fun setRightTextClick(listener: View.OnClickListener) {
        binding.rightText.setOnClickListener(listener)
    }

    fun setRightText(string: String) {
        binding.rightText.text = string
    }
}
