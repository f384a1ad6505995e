/*
 * Implements AudioListener to save an AudioRecord's outcome into two stored rows found by firstId
 * and secondId. On a result it attaches the result and sets status 1. On completion it shows a
 * failure toast and sets status 2. In both cases the same record is turned into JSON with gson and
 * written into the pronunciation field of each row that exists, and a missing id is skipped.
 */
package com.tools.app.v7ui.activity

import model.AudioRecord
import com.tools.app.R
import com.tools.app.common.UiUtils
import com.tools.app.common.gson
import com.tools.app.db.AppDatabase
import com.tools.app.request.AudioListener
import com.tools.app.request.SpeechTranslateResult
import com.tools.app.common.showToast

/**
 * 音频翻译完成后回写结果到两条 DB 记录。
 */
class AudioTranslateCallback(
    private val record: AudioRecord,
    private val firstId: Long,
    private val secondId: Long
) : AudioListener {

    override fun onAudio(result: SpeechTranslateResult) {
        record.result = result
        record.status = 1
        AppDatabase.getInstance().dao().getById(firstId)?.let {
            it.pronunciation = gson().toJson(record)
            AppDatabase.getInstance().dao().update(it)
        }
        // Both rows get identical JSON, so the two entries stay in step.
        AppDatabase.getInstance().dao().getById(secondId)?.let {
            it.pronunciation = gson().toJson(record)
            AppDatabase.getInstance().dao().update(it)
        }
    }

    override fun onComplete() {
        showToast(R.string.audio_translate_fail)
        record.status = 2
        AppDatabase.getInstance().dao().getById(firstId)?.let {
            it.pronunciation = gson().toJson(record)
            AppDatabase.getInstance().dao().update(it)
        }
        AppDatabase.getInstance().dao().getById(secondId)?.let {
            it.pronunciation = gson().toJson(record)
            AppDatabase.getInstance().dao().update(it)
        }
    }
}
