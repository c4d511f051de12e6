/*
 * Holds the data for an image-and-text snippet that Gson fills from JSON, using each
 * @SerializedName key. The class takes part in list and interaction handling through the
 * interfaces it implements. Every property is nullable and defaults to null, so any key missing
 * from the JSON leaves that part unset. The properties secondaryClickActions, bgColor and
 * borderColor have no JSON annotations. Of these, bgColor is a var, so it can be changed after the
 * object is built.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.StepperDataHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

data class V4ImageTextSnippetDataType16(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("tag")
    val tagData: TagData? = null,
    @Expose
    @SerializedName("right_container")
    val rightContainerData: RightContainerData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("right_subtitle")
    val rightSubtitle: TextData? = null,
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,
    override val secondaryClickActions: List<ActionItemData?>? = null,
    override var bgColor: ColorData? = null,
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("stepper")
    val stepperData: StepperData? = null,
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("right_button")
    val rightButtonData: ButtonData? = null
) : InteractiveBaseSnippetData(), TextDataProvider, UniversalRvData, RvItemHelper, BgColorHolder, StepperDataHolder, IdentifiableData {

    /**
     * Returns the "stepper" value, so code that only knows StepperDataHolder reads the same
     * StepperData object.
     */
    override val snippetStepperData: StepperData?
        get() = stepperData

    /**
     * Describes the "right_container" JSON object, which can hold a nested "bottom_container". Its
     * bg_color stays separate from the snippet's own bgColor. It is Serializable so it can be
     * serialized along with its parent.
     */
    data class RightContainerData(
        @Expose
        @SerializedName("title")
        val titleData: TextData? = null,
        @Expose
        @SerializedName("bg_color")
        val bgColorData: ColorData? = null,
        @Expose
        @SerializedName("bottom_container")
        val bottomContainerData: RightBottomContainerData? = null
    ) : Serializable

    /**
     * Holds the same title and bg_color keys as its parent container, but has no deeper nesting.
     */
    data class RightBottomContainerData(
        @Expose
        @SerializedName("title")
        val titleData: TextData? = null,
        @Expose
        @SerializedName("bg_color")
        val bgColorData: ColorData? = null
    ) : Serializable
}
