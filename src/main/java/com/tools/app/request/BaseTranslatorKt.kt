package com.tools.app.request

import com.tools.app.common.getTidLabel

val OFFLINE_SUPPORT by lazy { OfflineSupportInitializer() }

/**
 * Offline mode is on whenever the tid label is not empty.
 */
val isOfflineEnabled = getTidLabel().isNotEmpty()

/**
 * Chosen once, when this file is first loaded.
 */
val defaultTranslator = if (isOfflineEnabled) {
    ApiTranslator
} else {
    BaiduTranslator
}
