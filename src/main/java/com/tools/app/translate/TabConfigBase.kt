/*
 * Keeps the module tag given at construction and returns it as the module name.
 */
package com.tools.app.translate

/** Base of a capture module's tab settings; the tag names the module. */
open class TabConfigBase(private val mTag: String) {
    fun getModuleName(): String = mTag
}
