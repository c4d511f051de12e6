/*
 * Renders V2ImageTextSnippetType67Data as a carousel view with a view pager. createViewHolder
 * gives the view a minimum height and match-parent size, calls inflate2 and wraps it in
 * ImageTextSnippetAttachListener. bindPayloads reacts only to TogglePayload. It finds the item
 * whose right toggle button id matches the payload, updates the selected state and lottie of the
 * matching pager item, and then turns off the pager's auto-scroll.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.performance.utils.DefaultValueProvider
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type47.ImageTextSnippetAttachListener
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataInterface
import com.zomato.ui.lib.organisms.snippets.viewpager2.AutoScrollHost

class V2ImageTextSnippetType67VR(
    val interactionListener: V2ImageTextSnippetType67.SnippetListener? = null
) : SnippetRenderer<V2ImageTextSnippetType67Data>(
    V2ImageTextSnippetType67Data::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetType67Data> {
        val carouselSnippet = V2ImageTextSnippetType67(parent.context, interactionListener = interactionListener)
        // The minimum height is the size_100 dimension in pixels, so the carousel keeps some
        // height before its content is laid out.
        carouselSnippet.minimumHeight = getDimensionPixelOffset(R.dimen.size_100, carouselSnippet.context)
        carouselSnippet.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // inflate2 runs here, once per created holder, with a DefaultValueProvider of 3, before
        // the view is handed to a holder.
        carouselSnippet.inflate2(DefaultValueProvider(3))
        // The holder is an ImageTextSnippetAttachListener around the carousel, not a plain
        // DataViewHolder.
        return ImageTextSnippetAttachListener(carouselSnippet)
    }

    override fun bindPayloads(
        item: V2ImageTextSnippetType67Data,
        holder: DataViewHolder<V2ImageTextSnippetType67Data>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)

        payloads.forEach { payload ->
            (holder?.itemView as? V2ImageTextSnippetType67)?.apply {
                if (payload is TogglePayload) {
                    // The position is looked up in currentData.items. A missing currentData or
                    // items list also gives -1, the same value indexOfFirst returns when no id
                    // matches.
                    val index =
                        currentData?.items?.indexOfFirst { (it as? ResCardDataInterface)?.rightToggleButton?.id == payload.id }
                            ?: -1
                    (viewPagerData?.items?.let { getListItemOrNull(index, it) } as? V2ImageTextSnippetType68Data)?.apply {
                        // apply returns the updated data, so the animation below runs on the same
                        // item and is skipped when no item was found.
                        rightToggleButton?.isSelected = payload.state
                    }?.let { data ->
                        ToggleButtonHelper.toggleAnimationState(data, topRightLottie, payload.state)
                    }
                    // Auto-scroll is turned off for every TogglePayload, even one that matched no
                    // item, but only when both the pager data and the pager exist.
                    viewPagerData?.let { pagerData -> viewPager?.let { AutoScrollHost.disableAutoScroll(it, pagerData) } }
                }
            }
        }
    }
}
