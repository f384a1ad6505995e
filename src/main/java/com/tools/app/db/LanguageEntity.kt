/*
 * Plain holders for the language list reply. Every parameter has a default, so Kotlin also emits a
 * no-arg constructor that a reflection-based JSON reader can use.
 */
package com.tools.app.db

/** One language of the server list (or assets/all.json). */
class LanguageEntity(
    val name: String = "",
    val code: String = "",
    val label: String = "",
    val icon: String = "",
    val isStarred: Boolean = false,
    val isPinned: Boolean = false,
    val isRecent: Boolean = false,
    val offline: Boolean = false,
)

/** Reply of /v1/mt/supported_languages: {"data":{"items":[...]}}. */
class LanguageResponse(val data: Items? = null) {
    /**
     * Both levels are nullable, so readers must handle a missing data or items as well as an empty
     * list.
     */
    class Items(val items: List<LanguageEntity>? = null)
}
