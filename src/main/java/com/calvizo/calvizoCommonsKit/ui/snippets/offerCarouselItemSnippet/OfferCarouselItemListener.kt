/*
 * A host implements this to receive the carousel item's clicks; each callback gets the holder's
 * data, which may be null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet

interface OfferCarouselItemListener {
    fun onInformationStripOfferClick(itemData: OfferCarouselItemSnippetData?)
    fun onInformationStripRightIconClicked(itemData: OfferCarouselItemSnippetData?)
    fun onRightButtonClick(itemData: OfferCarouselItemSnippetData?)
}
