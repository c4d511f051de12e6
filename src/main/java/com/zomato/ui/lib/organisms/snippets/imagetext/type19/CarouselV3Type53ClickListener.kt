/*
 * Forwards clicks on a v3 type-53 image-text snippet to the owning carousel adapter's interaction
 * as a click on the stored item, ignoring the snippet data passed in.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetType53

class CarouselV3Type53ClickListener(private val owner: CarouselGalleryAdapter,
                                  private val item: ZCarouselGalleryRvDataItem
) : ZV3ImageTextSnippetType53.SnippetInteraction {

    override fun onZV3ImageTextSnippetType53Clicked(type: ZV3ImageTextSnippetDataType53?) {
        owner.interaction?.onCarouselGalleryItemClicked(item)
    }
}
