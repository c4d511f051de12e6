package com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.selectors

import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.state.SubscriberState

fun Map<String, Any>.getSubscriberState(): SubscriberState {
    // Never returns null; a missing or wrongly typed entry yields an empty state, which is not
    // stored by this call.
    return (this[SubscriberState.TYPE] as? SubscriberState) ?: SubscriberState()
}

/**
 * Null when no trigger exists for the type.
 */
fun Map<String, Any>.findSubscriberData(type: String): SubscriberState.SubscriberData? {
    return getSubscriberState().triggers[type]?.subscriberData
}

/**
 * The data of the type's trigger in the store state, null when the store holds no trigger for it.
 */
fun selectSubscriberData(type: String, state: Map<String, Any?>): SubscriberState.SubscriberData? =
    (state[SubscriberState.TYPE] as? SubscriberState)?.triggers?.get(type)?.subscriberData
