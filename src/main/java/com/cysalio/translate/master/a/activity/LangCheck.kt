package com.cysalio.translate.master.a.activity

import com.tools.app.common.TranslateConfig

/** True when lang is offered by a lang bar of this type (type 1: the camera's list). */
internal fun isValidLang(type: Int, lang: String) =
    (if (type == 1) TranslateConfig.pinnedItems else TranslateConfig.allItems).any { it.code == lang }
