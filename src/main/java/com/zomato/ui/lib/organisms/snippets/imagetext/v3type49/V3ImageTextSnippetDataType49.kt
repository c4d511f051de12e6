/*
 * Holds the data for one image-and-text snippet, read from JSON: Gson fills each annotated
 * property from the key in its @SerializedName, such as "top_right_toggle_button". layoutConfig
 * and maxContainerHeight carry no serialized name and are meant to be set in code. The class
 * exposes its text, background colour, border flags and toggle button to shared list code through
 * the interfaces it implements.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type49

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData

/**
 * As a data class, equals, hashCode and copy cover only the constructor properties, so
 * currentAnimationState and isInactive are left out. The two Boolean? flags default to false but
 * become null when the JSON sends null.
 */
data class V3ImageTextSnippetDataType49(
    @SerializedName("top_left_image") @Expose
    val topLeftImageData: ImageData? = null,
    @SerializedName("top_left_tag") @Expose
    val topLeftTag: TagData? = null,
    @SerializedName("image") @Expose
    val imageData: ImageData? = null,
    @SerializedName("top_right_icon") @Expose
    val bookmarkIcon: AnimationData? = null,
    @SerializedName("top_right_toggle_button") @Expose
    override val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("title") @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4") @Expose
    val subtitle4Data: TextData? = null,
    @SerializedName("subtitle5") @Expose
    val subtitle5Data: TextData? = null,
    @SerializedName("rating_snippet") @Expose
    val ratingData: RatingSnippetItemData? = null,
    @SerializedName("stepper") @Expose
    val stepperData: StepperData? = null,
    @SerializedName("click_action") @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose
    override val secondaryClickActions: List<ActionItemData?>? = null,
    var layoutConfig: LayoutConfigData? = null,
    var maxContainerHeight: Int = Integer.MIN_VALUE,
    @SerializedName("bg_color") @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose
    var cornerRadius: Int? = null,
    @SerializedName("should_hide_shadow") @Expose
    val shouldHideShadow: Boolean? = false,
    @SerializedName("should_hide_border") @Expose
    val shouldHideBorder: Boolean? = false,
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    RvItemHelper,
    TextDataProvider,
    BgColorHolder,
    ResCardData,
    ResCardBorderProvider {

    // Declared in the body, so copy() resets it to 0 and two instances that differ only here
    // compare equal.
    override var currentAnimationState: Int = 0

    // Gson writes fields by reflection, so "is_inactive" can still fill this val despite its
    // initializer. Because it is outside the constructor, a copy() of the object gets false again.
    @SerializedName("is_inactive")
    @Expose
    val isInactive: Boolean? = false

    // The key is ignored, so every key returns the same single button, or null when none was sent.
    override fun getToggleButton(key: String?): ToggleButtonData? {
        return rightToggleButton
    }
}
