/*
 * Forwards a click on a type-12 image-text snippet to the owning carousel adapter's interaction as
 * a click on the stored carousel item. The snippet data passed in is ignored.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ZImageTextSnippetType12

class CarouselType12ClickListener(private val owner: CarouselGalleryAdapter,
                                  private val item: ZCarouselGalleryRvDataItem
) : ZImageTextSnippetType12.SnippetClickListener {

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        owner.interaction?.onCarouselGalleryItemClicked(item)
    }
}
