package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.TextStripData

/**
 * What [ResCardBinder] binds on every restaurant card: image, title, subtitle, info title,
 * rating, ad and inactive state, colours, the right toggle button and the card's click action.
 */
interface ZResCardBaseData {
    val imageData: ImageData?
    val title: TextData?
    val subtitle: TextData?
    val infoTitle: TextData?
    val rating: RatingData?
    val ratingSnippetItemData: List<RatingSnippetItemData>?
    val rightBottomFeatureImage: ImageData?
    val isAd: Boolean?
    val isInActive: Boolean?
    val bgColor: ColorData?
    val borderColor: ColorData?
    val rightToggleButton: ToggleButtonData?
    val clickAction: ActionItemData?

    /**
     * The strip of text shown across the card's image; most cards have none.
     */
    val textStripData: TextStripData?
        get() = null
}
