/*
 * Forwards image timer container clicks from one gallery item to the owning adapter's interaction.
 * Plain clicks and action clicks go to separate callbacks.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1Container
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1ContainerData

class CarouselGalleryTimerListener(
    val carouselHolder: CarouselGalleryAdapter,
    val galleryItem: ZCarouselGalleryRvDataItem
) : ImageTimerSnippetType1Container.ItemInteraction {
    override fun onItemClicked(data: ActionItemData) {
        // The clicked action data is ignored, and the whole gallery item captured at construction
        // is reported instead.
        carouselHolder.interaction?.onCarouselGalleryItemClicked(galleryItem)
    }

    override fun onItemClickedWithData(
        actionItemData: ActionItemData,
        data: ImageTimerSnippetType1ContainerData
    ) {
        // Passes the action and container data through unchanged, without the gallery item.
        carouselHolder.interaction?.onCarouselGalleryItemActionButtonClicked(
            actionItemData,
            data
        )
    }
}
