/*
 * Creates view holders for type 1 coupon snippets, each wrapping a new ZCouponSnippetType1 view
 * that gets the renderer's one shared interaction.
 */
package com.zomato.ui.lib.organisms.snippets.couponsnippet.type1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * gravity defaults to 1 and goes unchanged to SnippetRenderer together with the data class.
 */
class CouponSnippetType1Renderer(
    val interaction: CouponSnippetInteraction,
    gravity: Int = 1
) : SnippetRenderer<CouponSnippetType1Data>(CouponSnippetType1Data::class.java, gravity) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CouponSnippetType1Data> {
        val couponSnippet = ZCouponSnippetType1(parent.context, interaction = interaction)
        return DataViewHolder(couponSnippet, couponSnippet)
    }
}
