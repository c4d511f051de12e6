/*
 * Wraps an event key and an optional payload into an Event and publishes it on the shared EventBus
 * in one static call.
 */
package com.zomato.walletkit.wallet.utils

import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventKey

object EventPoster {
    @JvmStatic
    fun post(
        type: EventKey,
        data: Any?,
    ) {
        val event = Event(type, data)
        EventBus.publish(event)
    }
}
