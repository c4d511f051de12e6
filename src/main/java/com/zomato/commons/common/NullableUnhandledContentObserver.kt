/*
 * Gives each ConsumableEvent's content to the callback at most once. Null events, events already
 * handled and null content are all skipped.
 */
package com.zomato.commons.common

import com.zomato.lifecycle.ValueObserver

class NullableUnhandledContentObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : ValueObserver<ConsumableEvent<T>> {

    override fun onChanged(it: ConsumableEvent<T>?) {
        if (it == null) return
        val content = if (it.hasBeenHandled) {
            null
        } else {
            // The flag is set before the callback runs, so the event stays handled even if the
            // callback throws.
            it.hasBeenHandled = true
            it.content
        }
        content?.run {
            onEventUnhandledContent(this)
        }
    }
}
