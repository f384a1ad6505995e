/*
 * Shows a fixed string in a panel dialog. createContentView inflates the layout and keeps its
 * binding, initData puts the text into the input field, and the panel is sized to 90% of screen
 * height.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.tools.app.App
import com.tools.app.common.getScreenHeight
import app.ui.binding.TextShowBinding
import kotlin.math.roundToInt

class TextDialog(
    context: Context,
    private val content: String
) : PanelDialog(context) {

    private var binding: TextShowBinding? = null

    override fun createContentView(): View {
        binding = TextShowBinding.inflate(LayoutInflater.from(context))
        return binding!!.root
    }

    override fun initData() {
        // The safe call makes this do nothing if createContentView has not yet set the binding.
        binding?.let { binding ->
            binding.input.setText(content)
            binding.input.clearFocus()
        }
    }

    override fun getContentHeight(): Int {
        // Example: a 2000 px tall screen gives a content height of 1800 px.
        return (getScreenHeight(App.instance) * 0.9).roundToInt()
    }
}
