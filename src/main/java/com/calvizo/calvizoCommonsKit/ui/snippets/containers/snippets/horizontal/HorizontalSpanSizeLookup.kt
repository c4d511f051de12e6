package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal

import androidx.recyclerview.widget.GridLayoutManager

import com.zomato.ui.atomiclib.data.interfaces.GridItem

internal class HorizontalSpanSizeLookup(
  val view: BHorizontalContainerView
): GridLayoutManager.SpanSizeLookup() {
  override fun getSpanSize(position: Int): Int {
    // Non-grid items and missing data take one span; an out-of-range position throws from get.
    val item = view.currentData?.items?.get(position) as? GridItem
    // A section count of zero falls back to a single span
    return item?.sectionCount?.takeUnless { it == 0 } ?: 1
  }
}
