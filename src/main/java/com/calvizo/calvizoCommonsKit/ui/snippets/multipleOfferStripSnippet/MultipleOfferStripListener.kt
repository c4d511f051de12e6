/*
 * Callbacks the strip sends back to its host, on top of the carousel item callbacks it extends,
 * for when its animation ends, the visible card changes, and confetti shows.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet

import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemListener
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData

interface MultipleOfferStripListener : OfferCarouselItemListener {
    fun onOfferStripAnimationComplete()
    fun onVisibleCardChanged(data: OfferCarouselItemSnippetData?)
    fun onOfferStripConfettiShown(data: OfferCarouselItemSnippetData?)
}
