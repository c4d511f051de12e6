package com.zomato.android.zcommons.utils

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import kotlin.jvm.internal.Ref

/**
 * Posted by [CompletelyVisibleItemsLambda] once the visible range is measured: each measured item
 * gets its [CompletelyVisiblePayload] as a change payload, the item marked visible becomes the
 * playing position and is handed to [onVisibleCallback], and [onCompleteCallback] finally gets the
 * playing position (-1 when no item was visible).
 */
class CompletelyVisibleItemsLambdaRunnable(
    private val itemsWithLocalVisibility: Map<Int, CompletelyVisiblePayload>,
    private val onVisibleCallback: (Any) -> Unit,
    private val currentPlayingPosition: Ref.IntRef,
    private val onCompleteCallback: (Any) -> Unit,
    private val adapter: UniversalAdapter
) : Runnable {

    override fun run() {
        itemsWithLocalVisibility.forEach { (position, payload) ->
            adapter.notifyItemChanged(position, payload)
            if (payload.visible) {
                currentPlayingPosition.element = position
                onVisibleCallback(position)
            }
        }
        onCompleteCallback(currentPlayingPosition.element)
    }
}
