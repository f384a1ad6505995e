/*
 * Function object that ignores its argument and returns a new empty mutable list.
 */
package com.flyjingfish.android_aop_annotation.utils

internal object SuspendReturnListenerList: (Any) -> MutableList<Any> {
    override fun invoke(it: Any): MutableList<Any> {
        return mutableListOf()
    }

}
