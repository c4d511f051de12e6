/*
 * Describes single list edits as a closed set of payloads; CommonsUtils.applyRvPayloads turns each
 * payload into one UniversalAdapter call.
 */
package com.zomato.android.zcommons.utils

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

sealed class RvPayload {

    class InsertItemPayload(val position: Int, val item : UniversalRvData) : RvPayload()

    class InsertItemsPayload(val position: Int, val itemList : List<UniversalRvData>) : RvPayload()

    /**
     * payload is handed unchanged to notifyItemChanged so the row can be partially rebound.
     */
    class ChangeItemPayload(val position: Int, val payload : Any) : RvPayload()

    class RemoveItemPayload2(val position: Int) : RvPayload()

    class MoveItemPayload(val fromPosition: Int, val toPosition: Int) : RvPayload()

    class UpdateItemPayload(val position: Int, val item : UniversalRvData) : RvPayload()
}
