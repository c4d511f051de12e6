/*
 * A runnable that refreshes the selected state of two positions. With kind 0 it refreshes them
 * directly in the sheet's list; with any other kind it refreshes them inside the sheet's first
 * horizontal list row. The positions are IntRefs read when run() executes, so values written after
 * construction are the ones used.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import kotlin.jvm.internal.Ref

class SelectionRefreshRunnable(
    val sheet: GenericFormBottomSheet,
    val oldPosition: Ref.IntRef,
    val newPosition: Ref.IntRef,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Simple list kind
                val activity = (if (sheet.isAdded) sheet else null)?.activity
                // The refresh is skipped when the sheet is not added, its activity is finishing or
                // destroyed, or the RecyclerView is mid-layout. RecyclerView rejects change
                // notifications during a layout pass.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
                    !sheet.recyclerView.isComputingLayout
                ) {
                    // The old position receives SelectSnippetPayload(true) and the new one
                    // SelectSnippetPayload(false). For example, oldPosition 2 and newPosition 5
                    // notify rows 2 and 5 in that order.
                    sheet.adapter?.notifyItemChanged(oldPosition.element, SelectSnippetPayload(true))
                    sheet.adapter?.notifyItemChanged(newPosition.element, SelectSnippetPayload(false))
                }
            }

            else -> {
                // Horizontal list kind
                if (!sheet.recyclerView.isComputingLayout) {
                    // The early return happens only when the adapter or its items are null.
                    val index = sheet.adapter?.items?.indexOfFirst { it is HorizontalRvData } ?: return
                    // All three payloads target the same row. The child list is first scrolled to
                    // the old position, then the old and new children get the same true/false
                    // payloads as in kind 0.
                    sheet.adapter?.notifyItemChanged(
                        index,
                        HorizontalListVR.HorizontalVRPayload.ScrollToPosition(oldPosition.element, true)
                    )
                    sheet.adapter?.notifyItemChanged(
                        index,
                        HorizontalListVR.HorizontalVRPayload.ItemChanged(
                            oldPosition.element,
                            SelectSnippetPayload(true)
                        )
                    )
                    sheet.adapter?.notifyItemChanged(
                        index,
                        HorizontalListVR.HorizontalVRPayload.ItemChanged(
                            newPosition.element,
                            SelectSnippetPayload(false)
                        )
                    )
                }
            }
        }
    }
}
