/*
 * Rebinds each adapter row for which the caller's predicate, given the payload, returns true. Rows
 * that provide a horizontal list are checked child by child instead, and each matching child
 * rebinds its row with a payload carrying that child's index.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter

import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR

inline fun UniversalAdapter.notifyItemsWithPayload(
    payload: Any,
    shouldUpdateItem: UniversalRvData.(payload: Any) -> Boolean
) {
    items.forEachIndexed forEach@ { outerIndex, dataItem ->
        if (dataItem is HorizontalListProvider) {
            // Nested items are updated through a payload that carries their index inside the horizontal list
            dataItem.horizontalListItems?.forEachIndexed { innerIndex, horizontalItem ->
                if (horizontalItem.shouldUpdateItem(payload)) {
                    // Matching children 0 and 2 of row 5 send two separate notifications for
                    // position 5.
                    notifyItemChanged(
                        outerIndex, HorizontalListVR.HorizontalVRPayload.ItemChanged(
                            innerIndex,
                            payload
                        )
                    )
                }
            }
            // A horizontal-list row is never tested itself, so one whose child list is null or
            // empty gets no update.
            return@forEach
        }

        if (dataItem.shouldUpdateItem(payload)) {
            notifyItemChanged(outerIndex, payload)
        }
    }
}
