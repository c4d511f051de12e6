/*
 * Bundles several two-argument functions behind one class, with kind choosing the body: kinds 0
 * and 1 return Unit, 3 compares files, 4, 5, 10 and 11 combine coroutine context elements, 6
 * returns the first argument, 8 tests equality and 9 adds one to an Int. Any other kind, such as 2
 * or 7, throws IllegalArgumentException.
 */
package com.daldelia.quickdelivery.ui.screens.receiverDetails

import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.ThreadContextElement

/**
 * Two-argument callbacks; [kind] selects which one [invoke] runs.
 */
class PolymorphicFunction2(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> Unit
            1 -> Unit
            // Gives a negative, zero or positive Int, so files order oldest first by modification
            // time.
            3 -> (first as File).lastModified().compareTo((second as File).lastModified())
            // Acts as an accumulator that becomes true once any element seen is copyable and then
            // stays true.
            4 -> (first as Boolean) || (second as CoroutineContext.Element) is CopyableThreadContextElement<*>
            5 -> {
                val context = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // A copyable element is replaced by its copy for the child before being added to
                // the context.
                if (element is CopyableThreadContextElement<*>) context + element.copyForChild() else context + element
            }
            6 -> first
            8 -> first == second
            9 -> (first as Int) + 1
            10 -> {
                val element = second as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    val count = first as? Int ?: 1
                    // A count of 0 yields the element itself; otherwise the count grows by one for
                    // each thread-context element, starting from 1 when first is not an Int, so a
                    // null first gives 2.
                    if (count == 0) element else count + 1
                } else {
                    first
                }
            }
            11 -> {
                // Keeps the first ThreadContextElement found and ignores later ones.
                val found = first as ThreadContextElement<*>?
                found ?: ((second as CoroutineContext.Element) as? ThreadContextElement<*>)
            }
            else -> throw IllegalArgumentException("No function for kind $kind")
        }
    }
}
