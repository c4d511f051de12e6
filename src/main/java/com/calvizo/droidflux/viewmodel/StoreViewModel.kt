/*
 * A ViewModel holding thread-safe collections of subscribers and string keys; when cleared, it
 * passes itself to the removal callback before the base cleanup runs.
 */
package com.calvizo.droidflux.viewmodel

import androidx.lifecycle.ViewModel
import com.calvizo.droidflux.models.Subscriber
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

internal class StoreViewModel(private val removeFromStore: (StoreViewModel) -> Unit) : ViewModel() {

    val subscribers = CopyOnWriteArrayList<Subscriber<Any>>()
    val keys = CopyOnWriteArraySet<String>()
    val observedKeys = CopyOnWriteArraySet<String>()

    override fun onCleared() {
        removeFromStore(this)
        super.onCleared()
    }

}
