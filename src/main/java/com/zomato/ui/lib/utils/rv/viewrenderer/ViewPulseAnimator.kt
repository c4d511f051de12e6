package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.vh.BillBoardType1VH

/**
 * The view holder of a billboard row: the billboard view is the row's view, and each item bound
 * to the holder is bound to the billboard.
 */
class ViewPulseAnimator(view: BillBoardType1VH) : DataViewHolder<ZViewPagerV2Data>(
    view,
    object : DataBindable<ZViewPagerV2Data> {
        override fun setData(t: ZViewPagerV2Data?) {
            view.setData(t)
        }
    }
)
