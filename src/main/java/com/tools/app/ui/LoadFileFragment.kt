/*
 * Base for document viewer pages. Subclasses load the file, and the loading indicator goes through
 * the host activity only when that host is a BaseActivity; with any other host nothing is shown.
 */
package com.tools.app.ui

import androidx.fragment.app.Fragment
import com.cysalio.translate.master.R
import com.tools.app.base.BaseActivity

/** A page that shows one document file (path, content uri or http url) of the given format. */
abstract class LoadFileFragment : Fragment() {
    abstract fun loadFile(url: String, format: String = "")

    fun showLoading() {
        (activity as? BaseActivity)?.showLoading(getString(R.string.loading))
    }

    fun hideLoading() {
        (activity as? BaseActivity)?.hideLoading()
    }
}
