package com.zomato.ui.lib.organisms.snippets.imagetext.v3type51

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * UI model of the v3 image-text type-51 card, the screen's form of [V3ImageTextSnippetDataType51]:
 * its texts are already styled, with the images beside the first two subtitles, a stepper with a
 * text under it, tags, a rating, a bottom button and a separator. snippetHeight (pixels) is set on
 * the client so that the cards of one rail have the same height.
 */
data class ZV3ImageTextSnippetDataType51(
    val id: String? = null,
    val imageData: ImageData? = null,
    val bottomLeftImage: ImageData? = null,
    val topRightImageData: ImageData? = null,
    val subtitleImageData: ImageData? = null,
    val subtitle2ImageData: ImageData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitle3Data: ZTextData? = null,
    /** Kept unstyled: the view truncates it by its line limit and tail text before styling it. */
    val subtitle4Data: TextData? = null,
    val stepperTextData: ZTextData? = null,
    val ratingData: RatingSnippetItemData? = null,
    val topRightTag: TagData? = null,
    val bottomLeftTag: TagData? = null,
    val bottomSeparator: SnippetConfigSeparator? = null,
    val bottomButton: ButtonData? = null,
    val stepper: StepperData? = null,
    override val cornerRadius: Int? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, ActionDataHolder, ActionDataProvider {

    /**
     * Count the stepper shows; kept out of the generated equals, hashCode and copy.
     */
    override var quantity: Int = 0
}
