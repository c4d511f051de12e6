/*
 * Wraps a one-argument function as a LiveData Observer and forwards each value to it. Equality and
 * hash code come from the wrapped function, so two wrappers around the same function count as the
 * same observer.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverWrapper(
    private val mode: Int,
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    /**
     * Accepts any Observer that is also a FunctionAdapter, not only this class, and compares their
     * delegates.
     */
    override fun equals(other: Any?): Boolean {
        if ((other is Observer<*>) && (other is FunctionAdapter)) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        if (this.mode != 0) {
            this.function.invoke(value)
        } else {
            this.function.invoke(value)
        }
    }
}
