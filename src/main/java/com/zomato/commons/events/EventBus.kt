/*
 * Routes each Event to the observers subscribed under its type's key and calls onChanged
 * synchronously on the publishing thread, in subscription order; a type whose key is null is
 * ignored by every method.
 */
package com.zomato.commons.events

import androidx.lifecycle.Observer

object EventBus {

    /**
     * CopyOnWriteArrayList lets an observer unsubscribe during publish without disturbing that
     * loop.
     */
    private val observers = HashMap<String, java.util.concurrent.CopyOnWriteArrayList<Observer<in Event>>>()

    fun subscribe(type: EventKey, observer: Observer<in Event>) {
        type.key?.let { key ->
            if (observers[key] == null) {
                observers[key] = java.util.concurrent.CopyOnWriteArrayList()
            }
            observers[key]?.let { list ->
                if (!list.contains(observer)) {
                    list.add(observer)
                }
            }
        }
    }

    fun unsubscribe(type: EventKey, observer: Observer<in Event>) {
        type.key?.let { observers[it]?.remove(observer) }
    }

    fun publish(event: Event) {
        event.type.key?.let { key ->
            observers[key]?.forEach { it.onChanged(event) }
        }
    }
}
