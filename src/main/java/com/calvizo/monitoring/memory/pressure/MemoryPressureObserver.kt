/*
 * Adapts a plain function to a LiveData Observer and forwards each value to it. Equality and hash
 * follow the wrapped function, so two wrappers around equal functions, such as the same bound
 * reference, count as one observer.
 */
package com.calvizo.monitoring.memory.pressure

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class MemoryPressureObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
