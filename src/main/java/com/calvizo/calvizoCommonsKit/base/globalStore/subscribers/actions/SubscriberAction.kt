package com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.actions

import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.state.SubscriberState
import com.calvizo.droidflux.interfaces.Action

sealed class SubscriberAction {
    /**
     * Upserting the same type replaces its entry; isForced makes the stored value differ even when
     * data is equal.
     */
    data class Upsert(
        val type: String,
        val data: SubscriberState.SubscriberData = SubscriberState.SubscriberData(),
        val isForced: Boolean = false
    ) : Action

    data class Remove(val type: String) : Action
    object RemoveAll : Action
}
