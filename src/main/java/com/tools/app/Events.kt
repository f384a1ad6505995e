/*
 * Names the keys that screens use to post and observe bus events: a bare object is itself a key,
 * while a const string names an event by value. The strings are spread over many holders, so two
 * holders would reach the same event only through equal strings, and every string here is
 * distinct.
 */
package com.tools.app

// Event bus keys (see flowbus.FlowBus): objects are keys themselves, constants name events.
object ReportReadyEvent
object PayEvents
object AppEvent
object CloseCameraEvent
object CameraClosedEvent
object ClearImagesEvent
object DebugModeEvent
object AppEvents { const val PIC_SAVED = "pic_saved" }
object DialogTags { const val RECORD_UPDATED = "record_updated" }
object EventKeys {
    const val PAGE_CLOSED = "page_closed"
    const val LANGUAGE_CHANGED = "language_changed"
    const val OFFLINE_MANAGE_CLOSED = "offline_manage_closed"
    const val PHRASE_GROUP_CHANGED = "phrase_group_changed"
    const val REALTIME_DESTROYED = "realtime_destroyed"
    const val feedback = "feedback"
}
object EventTags {
    const val RECORD_CHANGED = "doc_record_changed"
    const val PIC_TRANSLATION = "pic_translation_opened"
}
object BusEvents { const val CLICK_LANGUAGE_HOME = "click_language_home" }
object Events { const val REFRESH_DOC = "refresh_doc" }
object FlowKeys { const val LOADING = "loading" }
object FlowEvent {
    const val DOCUMENT_TRANS_UPDATED = "document_trans_updated"
    const val CLOSE_PIC_TRANSLATE_RECORD_PAGE = "close_pic_translate_record_page"
    const val REFRESH_RESULT = "refresh_result"
}
object FlowEvent2 { const val REFRESH_PIC_RECORDS = "refresh_pic_records" }
object FlowEvents { const val closeDocPage = "close_doc_page" }
object DocRecordEvents { const val CHANGED = "doc_records_changed" }
const val EVENT_AGREEMENT = "event_agreement"

/**
 * Only a namespace for nested event types, and it keeps no state.
 */
class Event {
    /** Offline language package progress, posted as FlowBus.post(OfflineLangPackageEvent(), state). */
    class OfflineLangPackageEvent {
        companion object {
            /**
             * The state posted with this event is one of these three strings.
             */
            const val DOWNLOADING = "downloading"
            const val INSTALLING = "installing"
            const val FINISHED = "finished"
        }
    }
}
