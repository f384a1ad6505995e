/*
 * Hands the adapter a new copy of the translation list on each call.
 */
package com.tools.app.ui

import com.tools.app.db.Translate

internal class InitDataSubmitList(private val fragment: MainFragment8) : suspend (List<Translate>) -> Unit {
    override suspend fun invoke(list: List<Translate>) {
        fragment.adapter.submitList(list.toList())
    }
}
