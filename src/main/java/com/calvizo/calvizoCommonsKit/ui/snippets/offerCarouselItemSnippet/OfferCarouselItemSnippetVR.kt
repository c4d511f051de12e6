/*
 * Renders offer carousel item snippets. createView builds a holder wired to the optional listener
 * and, if matchParent is set, makes it fill its parent in both directions. bindPayload applies
 * partial updates: an ItemUpdatePayload makes the holder animate from startValue to endValue with
 * the payload's new data, and any other payload is passed to the base renderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class OfferCarouselItemSnippetVR(
    private val listener: OfferCarouselItemListener? = null,
    columnSpan: Int = 2,
    private val matchParent: Boolean = false
) : BaseSnippetRenderer<OfferCarouselItemSnippetData, OfferCarouselItemSnippetVH>(
    OfferCarouselItemSnippetData::class.java, columnSpan
) {
    override fun createView(parent: ViewGroup): OfferCarouselItemSnippetVH {
        return OfferCarouselItemSnippetVH(parent.context, listener = listener).apply {
            if (matchParent) {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
    }

    override fun bindPayload(view: OfferCarouselItemSnippetVH, item: OfferCarouselItemSnippetData, payload: Any) {
        when (payload) {
            is Payload.ItemUpdatePayload -> {
                // The image comes from the currently bound item, not from the payload's itemData.
                view.updateWithAnimation(payload.itemData, payload.startValue, payload.endValue, item.image)
            }
            else -> super.bindPayload(view, item, payload)
        }
    }

    sealed class Payload {
        /**
         * The start and end values are passed to the holder unchanged; the holder decides what
         * they animate.
         */
        class ItemUpdatePayload(val startValue: Double, val endValue: Double, val itemData: OfferCarouselItemSnippetData) : Payload()
    }
}
