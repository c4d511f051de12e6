package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * UI model of the v3 image-text type-12 card, the screen's form of [V3ImageTextSnippetDataType12]:
 * its texts are already styled (subtitle4 can be truncated and expanded), with two images and a
 * right image, a top-left tag, ratings, a stepper and a bottom text.
 */
data class ZV3ImageTextSnippetDataType12(
    val id: String? = null,
    val title1Data: ZTextData? = null,
    val subtitle1Data: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitle3Data: ZTextData? = null,
    val subtitle4Data: ZTextData? = null,
    val subtitle5Data: ZTextData? = null,
    val subtitle6Data: ZTextData? = null,
    val bottomTextData: ZTextData? = null,
    val image1Data: ImageData? = null,
    val image2Data: ImageData? = null,
    val rightImageData: ImageData? = null,
    val imageTopLeftTag: TagData? = null,
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    val ratingSnippetItem: RatingSnippetItemData? = null,
    val stepperData: StepperData? = null,
    override val cornerRadius: Int? = null,
    val bgColor: ColorData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, ActionDataHolder, ActionDataProvider {

    /**
     * Count the stepper shows; kept out of the generated equals, hashCode and copy.
     */
    override var quantity: Int = 0
}
