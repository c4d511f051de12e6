/*
 * Callbacks for card and top-right icon clicks, each given the card's possibly null data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards

interface ImageUnboundedCardInteraction {
    fun onImageUnboundedCardClicked(data: ImageUnboundedCardData?)
    fun onImageInfoTopRightIconClicked(data: ImageUnboundedCardData?)
}
