@file:JvmName("BaseTranslatorKt")

package com.tools.app.request

import com.tools.app.common.tidLabel

val OFFLINE_SUPPORT by lazy { OfflineSupportInitializer() }

/**
 * Offline mode is on whenever the tid label is not empty.
 */
val isOfflineEnabled = tidLabel.isNotEmpty()

/**
 * Chosen once, when this file is first loaded.
 */
val defaultTranslator: TranslatorBase = if (isOfflineEnabled) {
    ApiTranslator
} else {
    BaiduTranslator
}

/** Offline support: the offline-capable translator loads its language list once. */
class OfflineSupportInitializer {
    init {
        if (isOfflineEnabled) ApiTranslator.load()
    }
}
