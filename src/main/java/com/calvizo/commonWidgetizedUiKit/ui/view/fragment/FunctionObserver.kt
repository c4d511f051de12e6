/*
 * Wraps a Kotlin function as a LiveData Observer that calls the function with each new value.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Any?) : Observer<Any?>,
  FunctionAdapter {
  override fun onChanged(value: Any?) {
    function(value)
  }

  override fun getFunctionDelegate(): kotlin.Function<*> =
    function

  /**
   * Equality and hash follow the wrapped function, so two wrappers of one function count as the
   * same observer.
   */
  override fun equals(other: Any?): Boolean =
    other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
