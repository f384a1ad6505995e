/*
 * Maps a capture mode index to its label, name and multi flag: 0 is single, 1 is multiple.
 */
package com.tools.app.translate

import com.cysalio.translate.master.R

open class TranslateSettings(mTag:String):TabConfigBase(mTag) {
    private val modeNames = listOf("TRANSLATE", "TRANSLATE")
    open fun getModeLabels(): List<Int>? {
        return listOf(R.string.capture_mode_single, R.string.capture_mode_multi)
    }
    open fun getDefaultMode(): Int {
        return 0 // SINGLE
    }

    open fun isMultiMode(mode:Int): Boolean {
        return mode == 1 // MULTIPLE
    }
    open fun getModeName(mode: Int):String{
        // An index other than 0 or 1 throws IndexOutOfBoundsException.
        return modeNames[mode]
    }

}
