/*
 * ViewModel over the phrase group table. Both lists come from the same live query and are split by
 * whether a group has an icon, and refresh stores the default folder when it is missing.
 */
package com.tools.app.request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tools.app.db.AppDatabase
import com.tools.app.db.PhraseGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** Phrasebook groups: the user's favorite folders (no icon) and the classic groups (with an icon). */
class PhraseModel : ViewModel() {
    /**
     * A getter, so each use asks AppDatabase for the dao again.
     */
    private val dao get() = AppDatabase.getInstance().phraseGroupDao()

    fun favoriteGroups(): Flow<List<PhraseGroup>> = dao.allGroups().map { it.filter { g -> g.icon.isNullOrEmpty() } }

    fun allGroups(): Flow<List<PhraseGroup>> = dao.allGroups().map { it.filter { g -> !g.icon.isNullOrEmpty() } }

    /** Makes sure the default favorite folder is stored, so it is listed. */
    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            // Check, then insert, on the IO dispatcher; the default row is written only when
            // looking up its id returns null.
            if (dao.get(PhraseGroup.DEFAULT_ID) == null) dao.insert(PhraseGroup.defaultGroup())
        }
    }
}
