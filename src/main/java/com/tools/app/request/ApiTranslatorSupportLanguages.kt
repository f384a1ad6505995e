/*
 * Fetches the supported languages from the server and falls back to the bundled all.json asset.
 * From the sorted result it rebuilds TranslateConfig's shared lists and lookup map. Network and
 * parse errors are printed and swallowed. If both sources yield nothing, the lists end up empty.
 */
package com.tools.app.request

import com.tools.app.App
import com.tools.app.common.ParameterizedTypeImpl
import com.tools.app.common.TranslateConfig
import com.tools.app.common.gson
import com.tools.app.db.LanguageEntity
import com.tools.app.db.LanguageItem
import com.tools.app.db.LanguageResponse
import com.tools.app.utils.FileUtils2
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

suspend fun CoroutineScope.supportLanguages() {
	val allLanguages = mutableListOf<LanguageEntity>()
	try {
		val request = Request.Builder()
			.url("${ApiTranslator.baseUrl}/v1/mt/supported_languages")
			.get()
			.build()
		val response = ApiTranslator.okHttpClient.newCall(request).execute()
		// A non-success status counts the same as no languages, which triggers the fallback.
		val responseText = if (response.isSuccessful) response.body?.string() ?: "" else ""
		if (responseText.isNotEmpty()) {
			val languageBaseBean = gson().fromJson(responseText, LanguageResponse::class.java)
			// A null data or items field adds nothing, so the bundled list is used.
			allLanguages.addAll(languageBaseBean?.data?.items ?: emptyList())
		}
	} catch (e: Throwable) {
		e.printStackTrace()
	}
	// Fall back to the bundled language list when the server gave none
	if (allLanguages.isEmpty()) {
		val allJson = FileUtils2.readAsset(App.instance, "all.json")
		try {
			val languages = gson().fromJson<List<LanguageEntity>>(allJson, ParameterizedTypeImpl(
				LanguageEntity::class.java))
			// A failure to parse the asset is ignored, so the lists can end up empty.
			allLanguages.addAll(languages ?: emptyList())
		} catch (t: Throwable) {
		}
	}
	// Sorted position becomes each item's index; a repeated code keeps its last entry in
	// itemsByName. Starred, pinned and recent copies use the default icon and index 0.
	// Cleared first, so a second load does not repeat entries.
	listOf(TranslateConfig.allItems, TranslateConfig.starredItems, TranslateConfig.pinnedItems, TranslateConfig.recentItems).forEach { it.clear() }
	// itemsByName is not in the cleared set, so codes from an earlier load stay until the same
	// code is written again. For example, three sorted languages get indices 0, 1 and 2.
	allLanguages.sortedWith(LanguageComparator()).forEachIndexed { index, language ->
		TranslateConfig.itemsByName[language.code] = LanguageItem(
			language.name, language.code, language.offline, language.icon, index
		)
		// This is a separate instance from the one in itemsByName.
		TranslateConfig.allItems.add(LanguageItem(
			language.name, language.code, language.offline, language.icon, index
		))
		// One language can appear in the starred, pinned and recent lists at the same time.
		if (language.isStarred) {
			TranslateConfig.starredItems.add(LanguageItem(
				language.name, language.code, false, LanguageItem.commonLetter(),
				0
			))
		}
		if (language.isPinned) {
			TranslateConfig.pinnedItems.add(LanguageItem(
				language.name, language.code, false, LanguageItem.commonLetter(),
				0
			))
		}
		if (language.isRecent) {
			TranslateConfig.recentItems.add(LanguageItem(
				language.name, language.code, false, LanguageItem.commonLetter(),
				0
			))
		}
	}
	TranslateConfig.archivedItems.clear()
	// archivedItems holds the same LanguageItem objects as allItems, not copies.
	TranslateConfig.archivedItems.addAll(TranslateConfig.allItems)
}
