package com.tools.app.base

import com.tencent.mmkv.MMKV

object AppSettings {
    /**
     * MULTI_PROCESS_MODE lets several processes of the app share these values through the same
     * store.
     */
    val mmkvStore = MMKV.n(MMKV.MULTI_PROCESS_MODE, null)
    var isAdEnable: Boolean by mmkvBoolean(defaultValue = true)
    var isPrivacyAccepted: Boolean by mmkvBoolean()
    var isSplashGuideShown: Boolean by mmkvBoolean()
    /**
     * Starts at 3 when nothing is stored; getTransId hands out the current value and stores the
     * next one.
     */
    var translateId by mmkvLong(defaultValue = 3L)
    var isChatLeftGuideShown: Boolean by mmkvBoolean()
    var isChatRightGuideShown: Boolean by mmkvBoolean()
    var aiAnswerCount by mmkvInt()
    var isDevelopMode: Boolean by mmkvBoolean()
    var isFirstShowVipPage: Boolean by mmkvBoolean(defaultValue = true)
    var freeTrialCount by mmkvInt()
    var authName: String by mmkvString()
    var authAvatar: String by mmkvString()
    /**
     * The action name becomes part of the key, so each action keeps its own count; an unseen name
     * reads as 0.
     */
    fun getActionCount(something: String): Int {
        return mmkvStore.g("k_dosomthct_$something", 0)
    }
    fun setActionCount(something: String, count: Int) {
        mmkvStore.t("k_dosomthct_$something", count)
    }
    var cameraFlash: Int
        get() {
            return mmkvStore.g("k_camera_flash", 0)
        }
        set(value) {
            mmkvStore.t("k_camera_flash", value)
        }
    /**
     * A separate store, so clearAll, which wipes only mmkvStore, leaves these permission flags in
     * place.
     */
    private val noClearStore = MMKV.D("no_clear")
    fun markPermissionAcquired(permission: String) {
        noClearStore.y("k_permission_acquired_$permission", true)
    }
    fun isPermissionAcquired(permission: String): Boolean {
        return noClearStore.c("k_permission_acquired_$permission", false)
    }
    fun clearAll() {
        mmkvStore.clearAll()
    }
}
