/*
 * Runs the dispatch callback once flag is set; until then, each call only records in pending that
 * a callback was missed.
 */
package com.calvizo.droidflux

import kotlin.jvm.internal.Ref

internal class PendingCallback(
    private val flag: Ref.BooleanRef,
    private val callback: ((Map<String, Any?>) -> Unit)?,
    private val store: AppStore,
    private val pending: Ref.BooleanRef,
    private val mode: Int // every mode runs the same body
) : (Map<String, Any>) -> Unit {
    override fun invoke(state: Map<String, Any>) {
        if (flag.element) {
            // The callback gets the store's current state, not the map passed to invoke.
            callback?.invoke(store.state)
        } else {
            pending.element = true
        }
    }
}
