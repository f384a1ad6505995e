/*
 * View holders built around a ViewBinding. Their optional init callbacks run once at construction
 * with the binding, and in the data variant with the holder too.
 */
package com.tools.app.base

import androidx.viewbinding.ViewBinding

open class BaseViewHolderWithBinding<VB : ViewBinding>(val binding: VB, init: ((VB) -> Unit)? = null) :
    BaseViewHolder(binding.root, null) {
    /**
     * Runs once, after the superclass has been constructed with binding.root.
     */
    init { init?.invoke(binding) }
}

/** Holder that also keeps the item it currently shows; [init] sets up listeners once. */
open class BaseViewHolderWithBindingData<T, VB : ViewBinding>(
    binding: VB, init: ((BaseViewHolderWithBindingData<T, VB>, VB) -> Unit)? = null
) : BaseViewHolderWithBinding<VB>(binding) {
    /**
     * Starts as null; the init callback gets the holder, so listeners set up there can read this
     * field later.
     */
    var data: T? = null
    init { init?.invoke(this, binding) }
}
