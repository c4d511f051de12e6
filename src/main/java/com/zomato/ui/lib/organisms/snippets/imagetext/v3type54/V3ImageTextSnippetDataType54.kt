/*
 * Holds the server payload for a type 54 image-text snippet, read by Gson: each @SerializedName
 * field takes its JSON key, and id also accepts "identifier". The overridden members satisfy the
 * list-item, action, background, spacing and span interfaces the class implements. Fields with no
 * annotations, such as imageHeight, quantity and spacingConfiguration, carry no @Expose, so a Gson
 * built to need @Expose leaves them at their defaults for code to set later. The nested bottom
 * container groups the texts, tag, button and stepper shown under the image.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type54

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor and a
 * deserialiser can start from these defaults; imageHeight starts at Int.MIN_VALUE rather than 0,
 * and quantity starts at 0. metadata is typed Any?, so Gson fills it with whatever shape the JSON
 * holds, such as maps, lists, strings or doubles, and readers must check its type before use.
 */
class V3ImageTextSnippetDataType54 (
    @SerializedName(value = "id", alternate = ["identifier"])
    @Expose
    override val id: String? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    @SerializedName("tag")
    @Expose
    val tag: TagData? = null,
    @SerializedName("tag2")
    @Expose
    val tag2: TagData? = null,
    @SerializedName("bottom_image")
    @Expose
    val bottomImage: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("corner_radius")
    @Expose
    override var cornerRadius: Int? = null,
    @SerializedName("gradient")
    @Expose
    val gradient: GradientColorData? = null,
    @SerializedName("shadow_color")
    @Expose
    val shadowColorData: ColorData? = null,
    @SerializedName("bottom_container")
    @Expose var bottomContainer: BottomContainerData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColorData: ColorData? = null,
    var imageHeight: Int = Int.MIN_VALUE,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("metadata")
    @Expose
    val metadata: Any? = null,
    @SerializedName("rating_snippet")
    @Expose
    var ratingSnippetData: RatingSnippetItemData? = null,
    @SerializedName("top_left_image")
    @Expose
    val topLeftImageData: ImageData? = null,
    override var quantity: Int = 0,
    @SerializedName("top_left_image_elevation")
    @Expose
    val topLeftImageElevation: Float? = null,
    @SerializedName("apply_gradient_end_to_end")
    @Expose
    var shouldApplyGradientEndToEnd: Boolean? = null
) : InteractiveBaseSnippetData(), HasBgColor, IdentifiableData, UniversalRvData, ActionDataHolder,
    RvItemHelper, SpacingConfigurationHolder, SpanLayoutConfigOwner, ActionDataProvider, BgColorHolder {

    // As a data class it gets value equality and copy. bgData is its only parameter without a
    // default, so no no-argument constructor exists and code building one must pass bgData, even
    // as null; all fields stay nullable.
    data class BottomContainerData(
        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,
        @SerializedName("subtitle1")
        @Expose
        val subtitle1Data: TextData? = null,
        @SerializedName("subtitle2")
        @Expose
        val subtitle2Data: TextData? = null,
        @SerializedName("tag")
        @Expose
        val tag: TagData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgData: ColorData?,
        @SerializedName("corner_radius")
        @Expose
        val cornerRadius: Int? = null,
        @SerializedName("border_color")
        @Expose
        val borderColor: ColorData? = null,
        @SerializedName("button")
        @Expose
        val buttonData: ButtonData? = null,
        @SerializedName("stepper")
        @Expose
        val stepperData: StepperData? = null,
    ): Serializable


    // Declared in the body, so the constructor does not take or set it; like imageHeight it is
    // mutable, has no JSON key and starts at Int.MIN_VALUE.
    var maxContainerHeight: Int = Int.MIN_VALUE

}
