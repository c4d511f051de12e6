package com.zomato.commons.common

import androidx.lifecycle.Observer

/**
 * An [Observer] for [ConsumableEvent]s, simplifying the pattern of checking if the [T] has already been
 * handled.
 *
 * [onEventUnhandledContent] is *only* called if the [ConsumableEvent]'s [T] hasn't been handled.
 */
class UnhandledContentObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<ConsumableEvent<T>> {
    override fun onChanged(event: ConsumableEvent<T>) {
        // Marking the event handled before running the callback means a second observer, or a
        // re-delivery, gets nothing.
        val content = if (event.hasBeenHandled) {
            null
        } else {
            event.hasBeenHandled = true
            event.content
        }
        // A null content is skipped too, so the callback never receives null.
        content?.run {
            onEventUnhandledContent(this)
        }
    }
}
