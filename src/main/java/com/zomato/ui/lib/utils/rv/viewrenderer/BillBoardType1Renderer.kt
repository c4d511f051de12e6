/*
 * Wraps a BillBoardType1VH as a data view holder and forwards window attach and detach events to
 * it, so the wrapped holder sees when its row joins or leaves the window.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.vh.BillBoardType1VH

class BillBoardType1Renderer(val billBoardViewHolder: BillBoardType1VH) : DataViewHolder<ZViewPagerV2Data>(billBoardViewHolder), ViewRenderer {
    override fun onAttachToWindow() {
        billBoardViewHolder.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        billBoardViewHolder.onDetachFromWindow()
    }
}
