/*
 * Plain, non-looping horizontal snap view holder. Its own UniversalAdapter is supplied through
 * getAdapter, and binding only adds the paging indicator.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ItemInteractionListener
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData

class HorizontalSnapViewHolder2(
    view: View,
    list: List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    interactionListener: ItemInteractionListener<HorizontalListProvider>? = null
) : HorizontalSnapViewHolder<HorizontalSnapRvData>(view, list, interactionListener) {

    private val adapter: UniversalAdapter =
        UniversalAdapter(list)

    override fun bind(data: HorizontalSnapRvData) {
        with(data) {
            // The base bind comes first. Unlike the circular holder, nothing here scrolls to a
            // start position or starts auto-scroll.
            super.bind(this)
            setupPagingIndicator(this)
        }
    }

    override fun getAdapter(): UniversalAdapter = adapter
}
