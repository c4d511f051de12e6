/*
 * Bridges list-diff results to a UniversalAdapter by turning each insert, remove, move and change
 * callback into the matching RecyclerView notification. A null adapter makes every callback a
 * no-op, and changed counter snippets get a payload that carries their current data.
 */
package com.zomato.android.zcommons.genericlisting.utils

import androidx.recyclerview.widget.ListUpdateCallback
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.utils.rv.viewrenderer.CounterSnippetType1VR

class AdapterListUpdateCallback(val adapter:UniversalAdapter?) : ListUpdateCallback {
    override fun onInserted(position: Int, count: Int) {
        adapter?.notifyItemRangeInserted(position,count)
    }

    override fun onRemoved(position: Int, count: Int) {
        adapter?.notifyItemRangeRemoved(position,count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapter?.notifyItemMoved(fromPosition,toPosition)
    }

    /**
     * Walks each index from position to position + count - 1, so position 3 with count 2 checks
     * items 3 and 4; a null adapter or a null item at any index ends the loop at once.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        for (i in position until position + count){
            adapter ?:return
            val item = adapter.getItem(i) as UniversalRvData?:return
            if (item is CounterSnippetDataType1) {
                // The payload wraps the item the adapter now holds, so the counter renderer can
                // rebind from it as a partial update.
                adapter.notifyItemChanged(i, CounterSnippetType1VR.PayloadBase.DataPayload(item))
            }
            else{
                // Any other item type notifies the whole changed range with the caller's payload.
                adapter.notifyItemRangeChanged(position,count,payload)
            }
        }

    }
}
