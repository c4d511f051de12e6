/*
 * Describes one selectable radio-button row. It bundles texts, tags, images, a stepper, a button,
 * colours, and click and submit actions, and joins list and snippet handling through the base
 * class and interfaces it implements. isSelected, bgColor and parentId are the fields that can
 * change after construction; every other field is fixed once built.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type5

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.HasPayload
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

import java.io.Serializable

/**
 * A plain class, not a data class, so equals and hashCode compare identity and there is no copy().
 * Only button and isSelected lack defaults, so every caller must pass both. Because it implements
 * Serializable, Java serialization also needs each non-null field value to be serializable, or
 * writing the object fails.
 */
class ZRadioButton5Data(
    override val id: String? = null,
    val value: String? = null,
    val metaData: Map<String, String>? = null,
    val titleData: ZTextData? = null,
    override val tagData: TagData? = null,
    val topTagsData: List<TagData>? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val stepper: StepperData? = null,
    val button: ButtonData?,
    val imageData: ZImageData? = null,
    val image2Data: ZImageData? = null,
    var isSelected: Boolean,
    val selectedBorderColor: ColorData? = null,
    val postBody: String? = null,
    val rightTitleData: ZTextData? = null,
    val iconColorData: ColorData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var bgColor: ColorData? = null,
    val bottomRightTitleData: ZTextData? = null,
    val elevation: Float? = null,
    val submitActions: List<ActionItemData>? = null,
    override var parentId: String? = null,
) : InteractiveBaseSnippetData(), ClickActionProvider, UniversalRvData, RvItemHelper, BgColorHolder,
    HasPayload, Serializable {
    /**
     * Returns a constant true whatever the item's state, so every instance opts out of any click
     * tracking that the base snippet contract gates on this flag.
     */
    override fun disableClickTracking(): Boolean {
        return true
    }

    /**
     * An empty companion gives Kotlin companion extension functions a receiver, so they can be
     * called as ZRadioButton5Data.name().
     */
    companion object
}
