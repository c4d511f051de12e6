package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData

/**
 * UI model of the v3 image-text type-57 card: a main image (or two), a small image and a right
 * image, a tag, styled title and six subtitles, a stepper, a right toggle button with its bounce
 * animation state, a share button at the top right and a separator below.
 */
data class ZV3ImageTextSnippetDataType57(
    val imageData: ImageData? = null,
    val imageDataList: List<ImageData>? = null,
    val image1: ImageData? = null,
    val rightImageData: ImageData? = null,
    val tagData: TagData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitle3Data: ZTextData? = null,
    val subtitle4Data: ZTextData? = null,
    val subtitle5Data: ZTextData? = null,
    val subtitle6Data: ZTextData? = null,
    val stepperData: StepperData? = null,
    override val rightToggleButton: ToggleButtonData? = null,
    val shareButton: ButtonData? = null,
    val metadata: Any? = null,
    val cardBgColor: ColorData? = null,
    val cornerRadius: Int? = null,
    val bottomSeparator: SnippetConfigSeparator? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, ResCardData, ActionDataProvider {

    override var currentAnimationState: Int = 0

    /**
     * Count the stepper shows; kept out of the generated equals, hashCode and copy.
     */
    override var quantity: Int = 0
}
