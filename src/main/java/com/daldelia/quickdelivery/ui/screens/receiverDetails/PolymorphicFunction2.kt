package com.daldelia.quickdelivery.ui.screens.receiverDetails

import com.squareup.wire.Message
import com.squareup.wire.WireField
import com.squareup.wire.f_2
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import kotlinx.coroutines.internal.z
import kotlinx.coroutines.t1
import kotlinx.coroutines.v

/**
 * Two-argument callbacks; [kind] selects which one [invoke] runs.
 */
class PolymorphicFunction2(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    constructor(field: WireField) : this(2)

    /**
     * Arguments are cast without checks; a kind given the wrong argument types throws
     * ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> {
                val builder = first as Message.Builder<*, *>
                builder as f_2
                // The field is always null here, so this branch always fails.
                throw NullPointerException()
            }
            // Orders files by modification time, oldest first.
            3 -> (first as File).lastModified().compareTo((second as File).lastModified())
            4 -> (first as Boolean) || (second as CoroutineContext.Element) is v<*>
            5 -> {
                val context = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // An element of type v is replaced by the result of its U() before being added to
                // the context.
                if (element is v<*>) context + element.U() else context + element
            }
            6 -> first
            7 -> ConcurrentWeakMap.b_2(first, second)
            8 -> first == second
            9 -> (first as Int) + 1
            10 -> {
                val element = second as CoroutineContext.Element
                if (element is t1<*>) {
                    // A non-Int first argument counts as 1; a count of 0 returns the element
                    // itself instead of a number.
                    val count = first as? Int ?: 1
                    if (count == 0) element else count + 1
                } else {
                    first
                }
            }
            11 -> {
                // Keeps the first t1 element found and ignores later ones.
                val found = first as t1<*>?
                found ?: ((second as CoroutineContext.Element) as? t1<*>)
            }
            else -> {
                // Every kind above 11, not only 12, takes this path.
                val state = first as z
                val element = second as CoroutineContext.Element
                if (element is t1<*>) {
                    val value = element.h1(state.a)
                    val index = state.d
                    // Writes to arrays b and c at slot d and then moves d forward, so the arrays
                    // must have room for every t1 element.
                    state.b[index] = value
                    state.d = 1 + index
                    state.c[index] = element
                }
                state
            }
        }
    }
}
