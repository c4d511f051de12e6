package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal

import androidx.core.view.iterator

import com.calvizo.calvizoCommonsKit.utils.RefreshListener

/**
 * While polling is active, refreshes every child that supports it and reschedules itself.
 */
internal class HorizontalImpressionPoller(
  private val view: BHorizontalContainerView,
  private val delayMillis: Long
) : Runnable {
  override fun run() {
    if (view.refreshScheduled) {
      for (child in view.recyclerView) {
        (child as? RefreshListener)?.refresh()
      }
      // Reschedules with the same instance, so polling stops only when refreshScheduled turns
      // false.
      view.handlerOf().postDelayed(this, delayMillis)
    }
  }
}
