/*
 * Adapter observer that clamps a positive shared scroll offset to 0 when itemCount items are
 * removed from position 0 while position itemCount is the first fully visible one; zero or
 * negative offsets stay.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.VerticalTabRecyclerView
import kotlin.jvm.internal.Ref

class ScrollResetObserver(
    val recyclerView: VerticalTabRecyclerView,
    val offsetRef: Ref.IntRef
) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        if (positionStart == 0 && recyclerView.layoutManager.findFirstCompletelyVisibleItem() == itemCount) {
            offsetRef.element = if (offsetRef.element > 0) 0 else offsetRef.element
        }
    }
}
