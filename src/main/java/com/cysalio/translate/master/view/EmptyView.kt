/*
 * Shows an empty-state screen with an icon, a tips text and a retry button. The constructor
 * inflates the binding into this view and applies the icon and text from XML attributes. The
 * button always calls whatever callback setOnRetryListener last stored, so the callback can be
 * swapped without registering a new click listener.
 */
package com.cysalio.translate.master.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.tools.app.base.R
import com.tools.app.base.databinding.LayoutEmptyViewBinding

class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {
    private lateinit var binding: LayoutEmptyViewBinding
    private var retryAction: (() -> Unit)? = null

    init {
        binding = LayoutEmptyViewBinding.inflate(LayoutInflater.from(context), this)
        // When empty_icon or empty_text is not set in XML, the built-in empty drawable and no-data
        // tips string are used.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.EmptyView, defStyle, 0)
        binding.iconView.setImageResource(
            ta.getResourceId(R.styleable.EmptyView_empty_icon, com.tools.app.base.R.drawable.empty)
        )
        binding.tipsText.setText(ta.getResourceId(R.styleable.EmptyView_empty_text, R.string.empty_no_data_tips))
        ta.recycle()
        binding.retryButton.setOnClickListener {
            retryAction?.invoke()
        }
    }

    /**
     * Passing null clears the callback and hides the button, and a non-null callback shows it.
     */
    fun setOnRetryListener(onRetry: (() -> Unit)?) {
        binding.retryButton.isVisible = onRetry != null
        retryAction = onRetry
    }

    fun setTips(str: String) {
        binding.tipsText.text = str
    }

    fun setTipsColor(@ColorInt color: Int) {
        binding.tipsText.setTextColor(color)
    }

    fun setButtonText(str: String) {
        binding.retryButton.text = str
    }

    fun setIcon(@DrawableRes resId: Int) {
        binding.iconView.setImageResource(resId)
    }
}
