/*
 * Returns the fragment's corner background item decoration for an adapter, passing the adapter and
 * the bottom padding supplier straight to createCornerBackgroundDecoration.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

internal fun CwFragment.getBackgroundDecorationFor(
  adapter: UniversalAdapter,
  bottomPadding: () -> Int
): RecyclerView.ItemDecoration {
  return createCornerBackgroundDecoration(adapter, bottomPadding)
}
