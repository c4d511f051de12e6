/*
 * Renders ZViewPagerV2Data as a BillBoardType1VH pager wrapped in a ViewPulseAnimator holder. bind
 * delegates to bindPagerItem, which runs the base bind and then sizes the row from the screen
 * width and aspectRatio. bindPayloads routes toggle, lifecycle, visibility and sound payloads to
 * the pager view, turning visibility into play or pause.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.vh.BillBoardType1VH

class BillBoardType1VR(
    val interactionProvider: BillBoardType1VH.BillBoardInteraction? = null
) : SnippetRenderer<ZViewPagerV2Data>(ZViewPagerV2Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZViewPagerV2Data> {
        val view = BillBoardType1VH(parent.context, interaction = interactionProvider)
        // The view is wrapped in a ViewPulseAnimator, which is returned as the DataViewHolder.
        return ViewPulseAnimator(view)
    }

    override fun bind(item: ZViewPagerV2Data, holder: DataViewHolder<ZViewPagerV2Data>?) {
        bindPagerItem(item, holder)
    }

    fun bindPagerItem(item: ZViewPagerV2Data, holder: DataViewHolder<ZViewPagerV2Data>?) {
        super.bind(item, holder)
        // Height follows the screen width at the fixed aspect ratio, or wraps content without the indicator background
        var height: Int? = holder?.itemView?.context?.let {
            (ViewUtils2.getScreenWidth(it) / aspectRatio).toInt()
        }
        // For example, on a 1080 px wide screen 1080 / 1.8 = 600, so the row is 600 px tall. When
        // shouldShowBottomDotsIndicatorBg is false, the height is WRAP_CONTENT instead.
        holder?.itemView?.apply {
            if (!item.shouldShowBottomDotsIndicatorBg) {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // The width always matches the parent, and the params are replaced on every bind, so a
            // recycled row does not keep the previous item's height.
            layoutParams = height?.let {
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, it)
            }
        }
    }

    /**
     * This is the width-to-height ratio of the row, and it is only read at bind time.
     */
    val aspectRatio = 1.8f

    override fun bindPayloads(
        data: ZViewPagerV2Data,
        holder: DataViewHolder<ZViewPagerV2Data>?,
        payloads: MutableList<Any>
    ) {
        val dataViewHolder: DataViewHolder<ZViewPagerV2Data>? = holder
        super.bindPayloads(data, dataViewHolder, payloads)
        for (payload in payloads) {
            // If the view is not a BillBoardType1VH, or the holder is null, the method returns at
            // once, so no payload is dispatched beyond the super call. Payload types not matched
            // by the inner when are ignored.
            when (val animView = dataViewHolder?.itemView as? BillBoardType1VH) {
                null -> return
                else -> when (payload) {
                    is TogglePayload -> {
                        animView.pagerAdapter?.apply {
                            // Forwards the toggle payload to every page of the pager adapter as a
                            // partial change over positions 0 through itemCount - 1.
                            notifyItemRangeChanged(0, itemCount, payload)
                        }
                    }

                    is Lifecycle.State -> {
                        animView.onEvent(payload)
                    }

                    is CompletelyVisiblePayload -> {
                        val visible = payload.visible
                        animView.updatePlaybackInfos()
                        if (visible) {
                            animView.lifecycleState = Lifecycle.State.RESUMED
                            animView.play()
                        } else {
                            animView.lifecycleState = Lifecycle.State.STARTED
                            animView.pause()
                        }
                    }

                    is SoundChangedPayload -> {
                        animView.setSoundState(payload.isSoundEnabled)
                    }
                }
            }
        }
    }
}
