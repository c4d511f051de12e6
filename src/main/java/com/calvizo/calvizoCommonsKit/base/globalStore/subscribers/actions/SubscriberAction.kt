package com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.actions

import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.state.SubscriberState
import com.calvizo.droidflux.interfaces.Action

sealed class SubscriberAction {
    /**
     * Upserting the same type replaces its entry; isForced makes the stored value differ even when
     * data is equal. saveToStorage false marks an entry that must not outlive the in-memory store.
     */
    data class Upsert(
        val type: String,
        val data: SubscriberState.SubscriberData = SubscriberState.SubscriberData(),
        val isForced: Boolean = false,
        val saveToStorage: Boolean = true
    ) : Action

    data class Remove(val type: String) : Action
    object RemoveAll : Action
}
