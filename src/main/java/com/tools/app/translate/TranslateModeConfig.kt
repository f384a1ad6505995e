/*
 * Describes two capture-mode tabs. Titles come from string resources, the first tab is the default
 * selection, and only the second tab reports as locked.
 */
package com.tools.app.translate

import com.cysalio.translate.master.R

open class TranslateModeConfig(mTag: String) : TabConfigBase(mTag) {

    private val tabLabels = listOf(
        "TRANSLATE",
        "TRANSLATE"
    )

    fun getTitleResIds(): List<Int> {
        return listOf(
            R.string.capture_mode_single,
            R.string.capture_mode_multi,
        )
    }

    fun getDefaultIndex(): Int {
        return 0
    }

    fun isLocked(position: Int): Boolean {
        return position == 1
    }

    /**
     * The position must be 0 or 1, or the list lookup throws.
     */
    fun getTabLabel(position: Int): String {
        return tabLabels[position]
    }
}
