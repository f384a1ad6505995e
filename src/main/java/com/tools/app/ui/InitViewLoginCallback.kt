/*
 * Opens the stored category after login, whatever the Boolean result is.
 */
package com.tools.app.ui

internal class InitViewLoginCallback(private val fragment: MainFragment8, private val category: String) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        fragment.openCategory(category)
    }
}
