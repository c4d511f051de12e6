/*
 * Keeps one selected slice of app state and publishes it through stateFlow only when the slice's
 * hash changes. update runs the selector, compares the result with lastHash, and queues it on an
 * unbounded channel, which an IO coroutine drains into stateFlow in order.
 */
package com.calvizo.droidflux.models

import com.calvizo.droidflux.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class Subscriber<R> (
    val selector: (Map<String, Any?>) -> R,
    initialState: Map<String, Any?>
) {

    val key: String = Utils.randomAlphanumeric()

    val stateFlow: MutableStateFlow<R> = MutableStateFlow(selector(initialState))

    /**
     * The selector runs twice during construction, once for stateFlow and once here.
     */
    var lastHash: Int = selector(initialState).hashCode()

    val channel = Channel<R>(Channel.UNLIMITED)

    init {
        CoroutineScope(Dispatchers.IO).launch {
            channel.consumeEach { newState ->
                try {
                    stateFlow.emit(newState)
                } catch (e: Exception) {
                    // emission failures are ignored
                }
            }
        }
    }

    fun update(appState: Map<String, Any?>) {
        val updatedState = selector(appState)

        // Equal hashes count as unchanged, even when the values themselves differ.
        if (lastHash == updatedState.hashCode()) return

        lastHash = updatedState.hashCode()

        channel.trySend(updatedState)
    }
}
