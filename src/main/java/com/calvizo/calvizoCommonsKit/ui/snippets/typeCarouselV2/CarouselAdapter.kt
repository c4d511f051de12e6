/*
 * Renders BViewPagerData into BCarouselVH holders and applies partial updates to them. A full bind
 * runs the base bind first, then gives the holder a match-parent width and a height chosen by the
 * dots-background flag. Payloads are handled by type: a toggle refreshes every page, and a
 * position payload refreshes one page, plus its looped copies under an InfiniteLoopAdapter. An
 * auto-scroll payload restarts scrolling, and a data update diffs the pages and keeps the holder's
 * live state. Anything else goes to the base renderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateAutoScrollData
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPagerData
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.adapters.InfiniteLoopAdapter
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.calvizoCommonsKit.utils.extensions.applyDiffResult
import com.calvizo.devicedetails.DeviceDetails
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload

class CarouselAdapter(
    val interaction: BCarouselVH.CarouselListener
) : BaseSnippetRenderer<BViewPagerData, BCarouselVH>(
        BViewPagerData::class.java
    ) {
    override fun onViewBound(
        viewHolder: BCarouselVH,
        data: BViewPagerData
    ) {
        super.onViewBound(
            viewHolder,
            data
        )

        // For example, a screen 1080 px wide gives a height of 1080 / 1.8 = 600 px.
        val height =
            if (data.shouldShowBottomDotsIndicatorBg) {
                (DeviceDetails.getScreenWidth(DeviceDetails) / 1.8f).toInt()
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
        viewHolder.layoutParams =
            ViewGroup
                .LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
                )
    }

    override fun createView(parent: ViewGroup): BCarouselVH =
        BCarouselVH(
            parent
                .context,
            pagerInteraction = interaction
        )

    override fun bindPayload(
        viewHolder: BCarouselVH,
        data: BViewPagerData,
        payload: Any
    ) {
        when (payload) {
            is TogglePayload ->
                viewHolder
                    .pagerAdapter
                    ?.let { adapter ->
                        adapter.notifyItemRangeChanged(
                            0,
                            adapter.itemCount,
                            payload
                        )
                    }

            is CarouselPayload.PositionPayload -> {
                val position = payload.position
                viewHolder
                    .pagerAdapter
                    ?.let { adapter ->
                        if (adapter is InfiniteLoopAdapter) {
                            val positionsForUpdate = LinkedHashSet<Int>()
                            val currentPosition = viewHolder.currentData?.currentPosition ?: 0
                            // With no holder data, the current page falls back to 0 and the limit
                            // to 5000, which matches the upper bound checked below.
                            val pageLimit = viewHolder.currentData?.offScreenPageLimit ?: 5000
                            // Subtracting the current page's real index from its adapter position
                            // leaves the start of its looped block, and adding the target position
                            // gives the target's copy in that block.
                            val offset =
                                currentPosition -
                                    adapter.toRealPosition(currentPosition)
                            val multiple = adapter.items.size
                            val requiredOffset = offset + position

                            // Every looped copy of the page within the limit has to be refreshed
                            positionsForUpdate.add(requiredOffset)
                            // Each pass steps one item count further out and adds the copies that
                            // far ahead, up to 5000, and that far behind, down to 0. For example,
                            // with requiredOffset 2501, 4 items and a limit of 5, i becomes 4 and
                            // then 8, adding 2505, 2497, 2509 and 2493.
                            var i = 0
                            while (i <= pageLimit) {
                                i += multiple

                                val nextPosition = requiredOffset + i
                                if (nextPosition <= 5000) {
                                    positionsForUpdate.add(nextPosition)
                                }

                                val previousPosition = requiredOffset - i
                                if (previousPosition >= 0) {
                                    positionsForUpdate.add(previousPosition)
                                }
                            }

                            positionsForUpdate.add(position)

                            positionsForUpdate.forEach {
                                adapter.notifyItemChanged(it, payload.payload)
                            }
                        } else {
                            adapter.notifyItemChanged(
                                position,
                                payload.payload
                            )
                        }
                    }
            }

            is UpdateAutoScrollData -> {
                val duration = payload.duration
                // A null duration clears the stored value but leaves any running auto-scroll
                // alone. A non-null duration cancels the timer, re-enables auto-scroll and starts
                // it again.
                viewHolder.currentData?.autoScrollDuration = duration?.toDouble()
                duration?.let {
                    viewHolder.cancelAutoScroll()
                    viewHolder.currentData?.enableAutoScroll = true
                    viewHolder.startAutoScroll()
                }
            }

            is CarouselPayload.DataUpdatePayload -> {
                val diffCallback = payload.callback
                val newData = payload.data

                viewHolder.pagerAdapter?.applyDiffResult(
                    diffCallback,
                    newData.items
                )

                // Live pager state is copied over from the old data, so replacing the data does
                // not reset the position, auto-scroll flag, visibility, duration or scroll state.
                // With no old data, the defaults are 0, false, true, null and null.
                newData.currentPosition = viewHolder.currentData?.currentPosition ?: 0
                newData.enableAutoScroll = viewHolder.currentData?.enableAutoScroll ?: false
                newData.isPageVisible = viewHolder.currentData?.isPageVisible ?: true
                newData.autoScrollDuration = viewHolder.currentData?.autoScrollDuration
                newData.pagerScrollState = viewHolder.currentData?.pagerScrollState

                viewHolder.currentData = newData
            }

            else -> {
                super.bindPayload(
                    viewHolder,
                    data,
                    payload
                )
            }
        }
    }

    /**
     * PositionPayload names one page plus an optional inner payload that is passed on to that
     * page. DataUpdatePayload carries the replacement data and the DiffUtil callback used to
     * update the page list.
     */
    sealed class CarouselPayload {
        class PositionPayload(
            val position: Int,
            val payload: Any? = null
        ) : CarouselPayload()

        class DataUpdatePayload(
            val callback: DiffUtil.Callback,
            val data: BViewPagerData
        ) : CarouselPayload()
    }
}
