/*
 * Rebuilds the language lists held in TranslateConfig from bundled assets and fixed code lists.
 * The full list comes from common.json. It is sorted by name, each entry gets an initial letter
 * and its position, it is indexed by code and it is copied into archivedItems. starredItems and
 * pinnedItems are rebuilt from hard-coded codes, and recentItems comes from voice.json. Each asset
 * load has its own catch, so a failure in one still leaves the hard-coded lists filled.
 */
package com.tools.app.request

import com.tools.app.App
import com.tools.app.common.ParameterizedTypeImpl
import com.tools.app.common.TranslateConfig
import com.tools.app.common.getLanguageName
import com.tools.app.common.gson
import com.tools.app.db.LanguageItem
import com.tools.app.utils.FileUtils2
import android.icu.text.Transliterator
import java.text.Collator
import java.util.Locale

suspend fun supportLanguages() {
    try {
        val listString = FileUtils2.readAsset(App.instance, "common.json")
        var list: List<LanguageItem>? =
            gson().fromJson(listString, ParameterizedTypeImpl(LanguageItem::class.java))
        // An asset that parses to null, such as an empty file, is treated as an empty list, which
        // empties allItems.
        if (list == null) {
            list = emptyList()
        }
        TranslateConfig.allItems.clear()
        // Null names compare as empty strings and so sort ahead of named entries.
        val collator = Collator.getInstance(Locale.CHINA)
        TranslateConfig.allItems.addAll(
            list.sortedWith(
                Comparator { a, b ->
                    collator.compare(a?.name.orEmpty(), b?.name.orEmpty())
                }
            )
        )
        TranslateConfig.allItems.forEachIndexed { index, languageItem ->
            // Upper-case first letter of the Chinese name's pinyin
            languageItem.letter =
                Transliterator.getInstance("Han-Latin").transliterate(languageItem.name)
                    .toCharArray().first().toString().uppercase(Locale.ROOT)
            languageItem.index = index
            // Keyed by code, so a duplicate code keeps only the entry that sorts last.
            TranslateConfig.itemsByName[languageItem.code] = languageItem
        }
        TranslateConfig.archivedItems.clear()
        // Holds the same objects as allItems, so their letter and index values are shared.
        TranslateConfig.archivedItems.addAll(TranslateConfig.allItems)
    } catch (e: Throwable) {
    }
    // Each starred entry gets the common letter and its position in this fixed order as its index.
    TranslateConfig.starredItems.clear()
    listOf(
        "ara",
        "de",
        "ru",
        "fra",
        "pt",
        "jp",
        "spa",
        "hi",
        "en",
        "kor",
        "zh"
    ).forEachIndexed { index, item ->
        TranslateConfig.starredItems.add(
            LanguageItem(
                getLanguageName(item),
                item,
                false,
                LanguageItem.commonLetter(),
                index
            )
        )
    }
    // The same is done for pinned entries: twenty codes, indexed by their order here.
    TranslateConfig.pinnedItems.clear()
    listOf(
        "en",
        "zh",
        "jp",
        "kor",
        "pt",
        "fra",
        "de",
        "it",
        "spa",
        "ru",
        "nl",
        "may",
        "dan",
        "swe",
        "id",
        "pl",
        "rom",
        "tr",
        "el",
        "hu"
    ).forEachIndexed { index, it ->
        TranslateConfig.pinnedItems.add(
            LanguageItem(
                getLanguageName(it), it, false, LanguageItem.commonLetter(), index
            )
        )
    }
    try {
        val recentItemsString = FileUtils2.readAsset(App.instance, "voice.json")
        var recentItems1: List<LanguageItem>? =
            gson().fromJson(recentItemsString, ParameterizedTypeImpl(LanguageItem::class.java))
        if (recentItems1 == null) {
            recentItems1 = emptyList()
        }
        TranslateConfig.recentItems.clear()
        TranslateConfig.recentItems.addAll(recentItems1)
        TranslateConfig.recentItems.forEach {
            // Any letter parsed from voice.json is overwritten with the common letter.
            it.letter = LanguageItem.commonLetter()
        }
    } catch (e: Throwable) {
    }
}
