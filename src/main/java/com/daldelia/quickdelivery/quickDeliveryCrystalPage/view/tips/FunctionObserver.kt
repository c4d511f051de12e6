/*
 * Wraps a one-argument function as a LiveData Observer. It exposes that function as its delegate,
 * so equality and hashing follow the wrapped function rather than the wrapper.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Any observer that is also a FunctionAdapter with the same delegate function counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
