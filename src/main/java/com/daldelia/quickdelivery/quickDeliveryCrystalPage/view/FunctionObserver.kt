/*
 * Adapts a plain (Any?) -> Unit lambda into a LiveData Observer. Equality and hash code are
 * delegated to the wrapped function, so two wrappers around the same lambda compare equal.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
