/*
 * Routes v3 type-60 snippet events to the owning adapter's interaction. A whole-snippet click
 * reports the stored item, and a bottom button click forwards its action with the snippet data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetType60

class CarouselV3Type60ClickListener(private val owner: CarouselGalleryAdapter,
                                    private val item: ZCarouselGalleryRvDataItem
) : ZV3ImageTextSnippetType60.Interaction {


    /**
     * The action data is dropped; only the stored carousel item is reported.
     */
    override fun onV3Type60Clicked(actionItemData: ActionItemData?) {
        owner.interaction?.onCarouselGalleryItemClicked(item)
    }

    override fun onV3Type60BottomButtonClicked(actionItemData: ActionItemData?, vaType60: ZV3ImageTextSnippetDataType60?) {
        owner.interaction?.onCarouselGalleryItemActionButtonClicked(actionItemData, vaType60)
    }


}
