/*
 * Fragment base that calls onShown and reportPageShow together whenever the page becomes visible.
 * That happens on resume while the page is not hidden, and when a show transaction reveals a
 * hidden page.
 */
package com.tools.app.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
    /**
     * Throws if the fragment is detached or its activity is not a BaseActivity.
     */
    val hostActivity: BaseActivity get() = requireActivity() as BaseActivity

    /** Back press offered to the page first; true when it was handled here. */
    open fun handleBackPressed() = false

    /** The page became visible. */
    open fun onShown() {}
    /** Reports the page view to analytics; called with onShown. */
    open fun reportPageShow() {}

    override fun onResume() {
        super.onResume()
        if (!isHidden) shown()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) shown()
    }

    private fun shown() { onShown(); reportPageShow() }
}
