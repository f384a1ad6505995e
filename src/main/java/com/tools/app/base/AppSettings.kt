/*
 * Keeps the app's saved flags, counters and profile fields in one multi-process MMKV store. They
 * are exposed as delegated properties built by the mmkv* factory functions below, which read and
 * write that store with a default for each type. A second store named no_clear holds permission
 * markers apart from the rest, so clearAll, which wipes only the main store, leaves those markers
 * in place.
 */
package com.tools.app.base

import com.tencent.mmkv.MMKV
import com.tools.app.appContext
import com.tools.app.common.PreferenceProperty

object AppSettings {
    val mmkvStore = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
    var isAdEnable: Boolean by mmkvBoolean(defaultValue = true)
    var isPrivacyAccepted: Boolean by mmkvBoolean()
    var isSplashGuideShown: Boolean by mmkvBoolean()
    var translateId by mmkvLong(defaultValue = 3L)
    var isChatLeftGuideShown: Boolean by mmkvBoolean()
    var isChatRightGuideShown: Boolean by mmkvBoolean()
    var aiAnswerCount by mmkvInt()
    var isDevelopMode: Boolean by mmkvBoolean()
    var isFirstShowVipPage: Boolean by mmkvBoolean(defaultValue = true)
    var freeTrialCount by mmkvInt()
    var authName: String by mmkvString()
    var authAvatar: String by mmkvString()
    /** Time of the last purchase; above 0 makes the home screen restore purchases. */
    var purchaseTime by mmkvLong()
    var launchFlag: Boolean by mmkvBoolean()
    /** Start of the VIP page's limited-offer countdown, 0 before the first visit. */
    var vipCountdownStart by mmkvLong()
    fun installTime(): Long = appContext.packageManager.getPackageInfo(appContext.packageName, 0).firstInstallTime
    /**
     * Each action name gets its own key, so every distinct string has a separate counter, and that
     * counter reads 0 until it is first set.
     */
    fun getActionCount(something: String): Int {
        return mmkvStore.decodeInt("k_dosomthct_$something", 0)
    }
    fun setActionCount(something: String, count: Int) {
        mmkvStore.encode("k_dosomthct_$something", count)
    }
    var cameraFlash: Int
        get() {
            return mmkvStore.decodeInt("k_camera_flash", 0)
        }
        set(value) {
            mmkvStore.encode("k_camera_flash", value)
        }
    private val noClearStore = MMKV.mmkvWithID("no_clear")
    fun markPermissionAcquired(permission: String) {
        noClearStore.encode("k_permission_acquired_$permission", true)
    }
    fun isPermissionAcquired(permission: String): Boolean {
        return noClearStore.decodeBool("k_permission_acquired_$permission", false)
    }
    fun clearAll() {
        mmkvStore.clearAll()
    }
}

/**
 * This is resolved through AppSettings on each access, so every factory below reads and writes the
 * same store the object itself uses.
 */
private val store get() = AppSettings.mmkvStore
/**
 * Each factory captures its default in the read lambda, so an absent key yields that default; for
 * example, isAdEnable reads true until false is written.
 */
fun mmkvBoolean(key: String? = null, defaultValue: Boolean = false) =
    PreferenceProperty(key, { store.decodeBool(it, defaultValue) }, { k, v -> store.encode(k, v) })
fun mmkvLong(defaultValue: Long = 0L, key: String? = null) =
    PreferenceProperty(key, { store.decodeLong(it, defaultValue) }, { k, v -> store.encode(k, v) })
fun mmkvInt(defaultValue: Int = 0, key: String? = null) =
    PreferenceProperty(key, { store.decodeInt(it, defaultValue) }, { k, v -> store.encode(k, v) })
/**
 * decodeString can return null, so the default is applied again to keep the property non-null.
 */
fun mmkvString(defaultValue: String = "", key: String? = null) =
    PreferenceProperty(key, { store.decodeString(it, defaultValue) ?: defaultValue }, { k, v -> store.encode(k, v) })
