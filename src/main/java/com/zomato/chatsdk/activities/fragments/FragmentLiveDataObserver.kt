package com.zomato.chatsdk.activities.fragments

import com.zomato.lifecycle.ValueObserver

/**
 * Observer that a chat fragment registers on its view model's live data through the lifecycle
 * helpers (observeWithOwner): each emitted value goes to [dataConsumer].
 */
class FragmentLiveDataObserver<T>(private val dataConsumer: (T) -> Unit) : ValueObserver<T> {

    override fun onChanged(value: T) {
        dataConsumer(value)
    }
}
