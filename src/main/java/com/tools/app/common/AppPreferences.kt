/*
 * Reads and writes user settings by key in the MMKV store reached through AppSettings. Some
 * settings go through AppSettings' own properties and the rest through raw keys here. Keys with a
 * type or language suffix keep one value per mode or language. Every getter supplies a default for
 * keys that were never written.
 */
package com.tools.app.common

import com.tools.app.base.AppSettings

/**
 * Persisted user preferences, kept in the same store as AppSettings.
 */
object AppPreferences {
    /**
     * A getter, so the store is fetched from AppSettings on each use.
     */
    private val store get() = AppSettings.mmkvStore

    var privacyAccepted: Boolean
        get() = AppSettings.isPrivacyAccepted
        set(value) { AppSettings.isPrivacyAccepted = value }

    fun isFirstVipOpen() = AppSettings.isFirstShowVipPage
    fun setFirstVipOpen(value: Boolean) { AppSettings.isFirstShowVipPage = value }
    fun setChatGuideShown(value: Boolean) { AppSettings.isChatRightGuideShown = value }
    fun getFreeUseCount() = AppSettings.freeTrialCount
    fun setFreeUseCount(count: Int) { AppSettings.freeTrialCount = count }

    /** Counts starts of the app once a login token exists. */
    fun onTokenExists() { store.encode("launch_count", getLaunchCount() + 1) }
    /**
     * Returns 0 when the key was never written, so the first onTokenExists stores 1.
     */
    fun getLaunchCount() = store.decodeInt("launch_count", 0)

    fun isPremium() = store.decodeBool("premium", false)

    /**
     * Keeps one counter per type under seq_<type>, starting at 0.
     */
    fun getSequence(type: String) = store.decodeLong("seq_$type", 0L)
    fun setSequence(type: String, value: Long) { store.encode("seq_$type", value) }

    fun setPendingSkuId(id: Any) { store.encode("pending_sku", id.toString()) }

    /**
     * English counts as downloaded until false is stored for it; every other language starts as
     * not downloaded.
     */
    fun isLanguageDownloaded(lang: String) = store.decodeBool("lang_dl_$lang", lang == "en")
    fun updateLanguageDownloadStatus(lang: String, downloaded: Boolean) { store.encode("lang_dl_$lang", downloaded) }

    fun isOfflineEnabled() = store.decodeBool("offline_enabled", false)
    fun setOfflineEnabled(value: Boolean) { store.encode("offline_enabled", value) }

    /**
     * Reading consumes the flag: the first call returns true and stores false, and every later
     * call returns false.
     */
    fun isFirstRun() = store.decodeBool("first_run", true).also { if (it) store.encode("first_run", false) }
    fun isAutoDetectEnabled() = store.decodeBool("auto_detect", false)
    fun setAutoDetect(value: Boolean) { store.encode("auto_detect", value) }
    /**
     * The elvis fallback covers a null from decodeString as well as a missing key.
     */
    fun getFromLang(type: Int) = store.decodeString("from_lang_$type", "auto") ?: "auto"
    fun getToLang(type: Int) = store.decodeString("to_lang_$type", "en") ?: "en"
    fun saveFromLang(type: Int, lang: String) { store.encode("from_lang_$type", lang) }
    fun saveToLang(type: Int, lang: String) { store.encode("to_lang_$type", lang) }
    fun setDefaultLanguage(lang: String, value: Boolean) { store.encode("default_lang_$lang", value) }

    var mainStyle: Int
        get() = store.decodeInt("main_style", 1)
        set(value) { store.encode("main_style", value) }

    fun clear() = AppSettings.clearAll()
}
