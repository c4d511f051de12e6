/*
 * Adapts a plain callback to a LiveData Observer, passing each value through an unchecked cast.
 * Equality follows the wrapped callback.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(val callback: Function1<*, Unit>): Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (callback as Function1<Any?, Unit>)(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        callback

    /**
     * Adapters wrapping the same callback compare equal, so a fresh wrapper can match an already
     * registered observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = callback.hashCode()
}
