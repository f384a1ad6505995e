/*
 * An event bus keyed by any object. Posting emits into a shared flow made on first use of the key,
 * and observeEvent collects that flow in the owner's lifecycle scope, skipping the already stored
 * event unless sticky.
 */
package com.tools.app.flowbus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * App-wide event bus: one flow per key keeps the last event, which only sticky observers get on
 * subscribing. Observers stop with their LifecycleOwner.
 */
object FlowBus {
    private val flows = ConcurrentHashMap<Any, MutableSharedFlow<Any>>()

    fun flow(key: Any): MutableSharedFlow<Any> = flows.getOrPut(key) {
        // Replay 1 keeps the last event. The 64 extra slots with drop-oldest mean tryEmit never
        // fails, so a slow collector loses old events instead of blocking the poster.
        MutableSharedFlow(1, 64, BufferOverflow.DROP_OLDEST)
    }

    /** Posts [event] under its own key. */
    fun post(event: Any) { flow(event).tryEmit(event) }

    /** Posts [tag] under the class name of [event]; observers of that name receive the tag. */
    fun post(event: Any, tag: Any) { flow(event.javaClass.simpleName).tryEmit(tag) }
}

fun postEvent(event: Any) = FlowBus.post(event)

fun LifecycleOwner.observeEvent(
    key: Any, isSticky: Boolean = false, isCallbackOnMain: Boolean = true, block: (Any) -> Unit
) {
    val flow = FlowBus.flow(key)
    // The replay cache is read when subscribing: it holds 1 once anything was posted under the
    // key, so a non-sticky observer drops exactly that earlier event and then sees only new ones.
    val skip = if (isSticky) 0 else flow.replayCache.size
    lifecycleScope.launch(if (isCallbackOnMain) Dispatchers.Main.immediate else Dispatchers.Default) {
        flow.drop(skip).collect { block(it) }
    }
}
