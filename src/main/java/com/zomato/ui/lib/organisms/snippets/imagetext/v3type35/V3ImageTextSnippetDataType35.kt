/*
 * Holds the parsed data for one image-text snippet card. Gson fills the @Expose fields from their
 * serialized keys, while spacingConfiguration and bottomTitleLineCount have no key and are only
 * set in code. The class has no logic of its own beyond two members; it implements many shared
 * interfaces so common list, click, background, border and toggle helpers can read it through its
 * overrides.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData

/**
 * The id reads from "id" or, failing that, the alternate key "identifier". Most flags and
 * containers are nullable with a null default, so callers must treat absent JSON keys as unset.
 * shouldHideElevation is the exception, defaulting to false. bottomTitleLineCount is a mutable Int
 * that starts at 0 and is not read from JSON.
 */
class V3ImageTextSnippetDataType35(
    @SerializedName(alternate = arrayOf("identifier"), value = "id")
    @Expose
    override val id: String? = null,

    @SerializedName("top_title")
    @Expose
    val topTitleData: TextData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,

    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("top_left_image")
    @Expose
    val topLeftImageData: ImageData? = null,

    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData? = null,

    @SerializedName("top_tag")
    @Expose
    val topTagData: TagData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    override var spacingConfiguration: SpacingConfiguration? = null,

    @SerializedName("tag")
    @Expose
    val tag: TagData? = null,

    @SerializedName("top_right_toggle_button")
    @Expose
    override var rightToggleButton: ToggleButtonData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("gradient")
    @Expose
    val gradient: GradientColorData? = null,

    @SerializedName("top_left_gradient")
    @Expose
    val topLeftGradient: GradientColorData? = null,

    @SerializedName("corner_radius")
    @Expose
    override var cornerRadius: Int? = null,

    @SerializedName("bottom_container")
    @Expose
    var bottomContainer: BottomContainerData? = null,

    @SerializedName("overflow_container")
    @Expose
    var overflowContainer: OverlayContainerData? = null,

    @SerializedName("is_inactive")
    @Expose
    val isInactive: Boolean? = null,

    @SerializedName("border")
    @Expose
    val borderData: Border? = null,
    
    @SerializedName("should_hide_elevation")
    @Expose
    val shouldHideElevation:Boolean? = false,

    var bottomTitleLineCount:Int = 0

) : InteractiveBaseSnippetData(), BgColorHolder, HasBgColor, 
    IdentifiableData, UniversalRvData, HasClickAction, 
    ActionDataHolder, RvItemHelper, ResCardData, SpacingConfigurationHolder, ResCardBorderProvider {
    // The toggle animation state starts at 0 and is not serialized. It lives on the data object
    // rather than the view, so it stays with the item when its view is rebound.
    override var currentAnimationState: Int = 0
    
    // The str argument is ignored, so every lookup returns rightToggleButton, or null when the
    // JSON had no top_right_toggle_button.
    override fun getToggleButton(str: String?): ToggleButtonData? = rightToggleButton

}
