/*
 * Sends header banner events in the carousel to the owning adapter's interaction. Both the right
 * icon and the button forward their action data as a carousel button click.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerInteraction

class CarouselHeaderBannerClickListener(private val owner: CarouselGalleryAdapter,
                                        private val item: ZCarouselGalleryRvDataItem
) : CrystalHeaderBannerInteraction {
    override fun onCrystalHeaderBannerRightIconClicked(data: ActionItemData?) {
        owner.interaction?.onCarouselItemButtonClicked(data)
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(data: ActionItemData?) {
        owner.interaction?.onCarouselItemButtonClicked(data)
    }

    /**
     * The banner's action data is ignored here; the listener reports the carousel item it was
     * built with.
     */
    override fun onCrystalHeaderBannerSnippetType1Clicked(data: ActionItemData?) {
        owner.interaction?.onCarouselGalleryItemClicked(item)
    }
}
