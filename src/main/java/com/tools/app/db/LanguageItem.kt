/*
 * A selectable language with name and code as its identity plus mutable display state: an offline
 * flag, a group letter and an index.
 */
package com.tools.app.db

import java.io.Serializable

/** Equality is by name and code; offline: an offline package can be used. */
data class LanguageItem(val name: String, val code: String) : Serializable {
    /**
     * Declared in the body, so equals, toString and copy leave it out; copy resets offline, letter
     * and index to their defaults.
     */
    var offline: Boolean = false
    var letter: String? = commonLetter()
    var index: Int = 0

    constructor(name: String, code: String, offline: Boolean, letter: String?, index: Int) : this(name, code) {
        this.offline = offline
        this.letter = letter
        this.index = index
    }

    companion object {
        fun commonLetter() = "常"

        /**
         * Builds the item with code auto; its letter is the common letter, offline is false and
         * index is 0.
         */
        fun createAuto() = LanguageItem("自动检测", "auto")
    }
}
