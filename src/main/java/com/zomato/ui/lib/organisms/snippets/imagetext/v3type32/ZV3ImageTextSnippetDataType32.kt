/*
 * Holds the display data for one image-text snippet: an image, a title and five subtitle texts,
 * top and bottom tag lists, a stepper, top and bottom containers, border and background styling,
 * selection state and click actions. It implements list, action, identity, stepper and
 * group-selection interfaces, so generic list code can handle it like other snippets.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.GroupSelectable
import com.zomato.ui.atomiclib.utils.StepperDataHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetInteractionListener
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data

/**
 * As a data class, equals, hashCode and copy cover every constructor field, the var ones too, so
 * changing isSelected, quantity or a container height changes equality. Both container heights
 * start at Int.MIN_VALUE, not 0, until assigned.
 */
data class ZV3ImageTextSnippetDataType32(
    override val id: String? = null,
    val image: ImageData? = null,
    val titleData: ZTextData? = null,
    val subtitle1Data: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitle3Data: ZTextData? = null,
    val subtitle4Data: ZTextData? = null,
    val topTagsData: List<TagData>? = null,
    val bottomTagsData: List<TagData>? = null,
    val stepperData: StepperData? = null,
    var topContainerData: ZV3Type32TopContainerData? = null,
    val bottomContainerData: ZV3Type32BottomContainerData? = null,
    val borderColor: ColorData? = null,
    val borderWidth: Float? = null,
    val bgColor: ColorData? = null,
    override var isSelected: Boolean? = null,
    val selectedBgGradient: GradientColorData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val shouldShowRadioButton: Boolean? = null,
    var topContainerHeight: Int = Int.MIN_VALUE,
    var bottomContainerHeight:Int = Int.MIN_VALUE,
    val metadata: Any? = null,
    override var quantity: Int = 0,
    override val groupId: String? = null,
    var sectionId: Int? = null,
    var postBody: String? = null,
    val sectionHeader: SectionHeaderType5Data? = null
): InteractiveBaseSnippetData(), UniversalRvData, ActionDataProvider, IdentifiableData,
    StepperDataHolder, GroupSelectable, SnippetInteractionListener {

    /**
     * Reads the stepperData field on each access; since that field is a val, copy() is the way to
     * change what this returns.
     */
    override val snippetStepperData: StepperData?
        get() = stepperData

    /**
     * Left empty, so other code can attach extension members to the Companion.
     */
    companion object
}
