/*
 * Follows a ViewPager2 of offer cards and keeps the host's indicators, visible-card callback and
 * impression tracking in step with the selected page. Pager positions are reduced modulo the item
 * count, so any position maps onto a card. onPageSelected stores the position, redraws the
 * indicators for indicatorAlignment, notifies the host once per change of card id and logs an
 * impression. The scroll state reported by the pager gates programmatic scrolls in
 * scrollToSnippet.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.offerStripViewPager

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.calvizo.calvizoCommonsKit.ui.animation.common.scrollToPosition
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.utils.extensions.findIndexById
import com.calvizo.calvizoCommonsKit.utils.extensions.getItemId
import com.daldelia.blinkitanalytics.ImpressionAnalytics
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

internal class OfferStripPageListener(val host: OfferStripHost) : ViewPager2.OnPageChangeCallback() {

    /**
     * Id of the card last passed to onVisibleCardChanged. It starts as null, so a first card whose
     * id is also null is not reported.
     */
    var lastCardId: String? = null
    /**
     * Set by the owner. "RIGHT" selects the right-side indicator; any other value selects the
     * bottom one.
     */
    var indicatorAlignment: String? = null
    private var scrollState = ViewPager2.SCROLL_STATE_IDLE
    /**
     * Raw pager position from the last onPageSelected, not yet reduced modulo the item count.
     */
    var currentPosition = 0

    /**
     * Example: 3 items and position 7 give index 1, which is the second item. The result is null
     * when items are null or empty, or when the item is not OfferCarouselItemSnippetData.
     */
    val currentCardData: OfferCarouselItemSnippetData?
        get() = host.items?.takeIf { it.isNotEmpty() }
            ?.let { CommonUtils.getOrNull(currentPosition % it.size, it) } as? OfferCarouselItemSnippetData

    fun scrollToSnippet(
        absNoOfTimesPagerScrollsToLeft: Int,
        snippetId: String
    ) {
        if (snippetId == currentCardData?.getItemId()) {
            return
        }
        // The index is looked up in the adapter's own items. The scroll is dropped when the id is
        // not found or the pager is not idle, so it never starts in the middle of a drag or
        // settle.
        val selectedPosition =
            findIndexById(snippetId, host.pagerAdapter.items)
                ?.takeIf { scrollState == ViewPager2.SCROLL_STATE_IDLE }
                ?: return
        host.viewPager.scrollToPosition(
            currentPosition,
            selectedPosition,
            absNoOfTimesPagerScrollsToLeft,
            AccelerateDecelerateInterpolator()
        )
    }

    fun updateIndicators(
        position: Int,
        totalCardCount: Int,
        alignment: String?
    ) {
        if (totalCardCount > 0) {
            // Example: position 7 with 3 cards gives index 1, which the right layout shows as
            // "2/3".
            val currentCardIndex = position % totalCardCount
            when {
                // A single card needs no indicator, so every indicator view is hidden.
                totalCardCount < 2 -> {
                    host.rightIndicatorView.visibility = View.GONE
                    host.verticalSeparator.visibility = View.GONE
                    host.rightIndicatorTextView.visibility = View.GONE
                    host.bottomIndicatorView.visibility = View.GONE
                    host.bottomIndicatorViews.forEach { it.visibility = View.GONE }
                }
                alignment == "RIGHT" -> {
                    ViewUtils2.setTextData(
                        host.rightIndicatorTextView,
                        ZTextData.create(
                            textData = host.indicatorConfig?.indicatorText?.apply {
                                text = "${currentCardIndex % totalCardCount + 1}/${totalCardCount}"
                            },
                            size = 22
                        )
                    )
                    host.rightIndicatorView.run {
                        setData(
                            OfferStripItemBinder(
                                x = totalCardCount,
                                y = currentCardIndex,
                                mode = 0
                            )
                        )
                        visibility = View.VISIBLE
                    }
                    host.verticalSeparator.visibility = View.VISIBLE
                    host.rightIndicatorTextView.visibility = View.VISIBLE
                    host.bottomIndicatorView.visibility = View.GONE
                    host.bottomIndicatorViews.forEach { it.visibility = View.GONE }
                }
                else -> {
                    host.bottomIndicatorView.setData(
                        OfferStripItemBinder(
                            x = currentCardIndex,
                            y = totalCardCount,
                            mode = 1
                        )
                    )
                    host.rightIndicatorView.visibility = View.GONE
                    host.verticalSeparator.visibility = View.GONE
                    host.rightIndicatorTextView.visibility = View.GONE
                    host.bottomIndicatorView.visibility = View.VISIBLE
                    host.bottomIndicatorViews.forEach { it.visibility = View.VISIBLE }
                }
            }
        } else {
            // Zero cards hide every indicator view, just as a single card does.
            host.rightIndicatorView.visibility = View.GONE
            host.verticalSeparator.visibility = View.GONE
            host.rightIndicatorTextView.visibility = View.GONE
            host.bottomIndicatorView.visibility = View.GONE
            host.bottomIndicatorViews.forEach { it.visibility = View.GONE }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Stored so that scrollToSnippet starts only when the pager is idle.
        scrollState = state
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        currentPosition = position
        val totalCardCount = host.items?.size ?: 0
        // With no items the position is still stored, but indicators, the callback and tracking
        // are all skipped.
        if (totalCardCount < 1) {
            return
        }
        updateIndicators(
            position = currentPosition,
            totalCardCount = totalCardCount,
            alignment = indicatorAlignment
        )
        (host.items?.let {
            CommonUtils.getOrNull(currentPosition % totalCardCount, it)
        } as? OfferCarouselItemSnippetData).also {
            // getItemId runs only on a non-null card. A card of another type gives a null id,
            // which still counts as a change if the last id was non-null, and the host then
            // receives null.
            it?.getItemId().let { id ->
                if (id != lastCardId) {
                    host.onVisibleCardChanged(it)
                    lastCardId = id
                }
            }
        }
        trackCardShown(currentPosition)
    }

    /**
     * Card fields come from currentCardData, which reads the currentPosition field, while the
     * reported position is the parameter. onPageSelected passes the same value for both.
     */
    fun trackCardShown(currentPosition: Int) {
        val cardData = currentCardData
        // State is compared lowercased, so any casing of "unlocked" counts. unlocked_campaigns is
        // a subset of active_campaigns, which lists the ids of every card item.
        val payloadMap = hashMapOf(
            "event_name" to "OFFER_CARD_SHOWN",
            "title" to cardData?.title?.text,
            "subtitle" to cardData?.subtitle?.text,
            "state" to cardData?.state,
            "position" to currentPosition,
            "campaign_identifier" to cardData?.identificationData?.id,
            "unlocked_campaigns" to host.items?.filterIsInstance<OfferCarouselItemSnippetData>()
                ?.filter { it.state?.lowercase() == "unlocked" }
                ?.map { it.identificationData?.id },
            "active_campaigns" to host.items?.filterIsInstance<OfferCarouselItemSnippetData>()
                ?.map { it.identificationData?.id }
        )
        ImpressionAnalytics.trackImpression(payloadMap)
    }
}
