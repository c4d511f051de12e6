/*
 * Holds the settings for an info rail snippet: an image, a title, background colour or gradient,
 * margins, border, elevation, corner options, a right icon, an optional toggle button and click
 * actions. JSON keys map onto the constructor fields through the Gson annotations. The class plugs
 * into the shared interfaces so that list, border, span and action code can read one object.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider

data class InfoRailType4Data(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData?,
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData?,
    @Expose
    @SerializedName("bg_gradient")
    var bgGradient: GradientColorData?,
    @Expose
    @SerializedName("horizontal_margin")
    val horizontalMargin: Float? = null,
    @Expose
    @SerializedName("vertical_margin")
    val verticalMargin: Float? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData?,
    @Expose
    @SerializedName("toggle_button")
    val toggleButton: ToggleButtonData? = null,
    @Expose
    @SerializedName("click_action")
    override var clickAction: ActionItemData?,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>?,
    @Expose
    @SerializedName("should_round_corner")
    val shouldRoundCorner: Boolean? = null,
    @Expose
    @SerializedName("should_remove_top_padding")
    val shouldRemoveTopPadding: Boolean? = null,
    @Expose
    @SerializedName("elevation")
    val elevation: Float? = null,
    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose
    @SerializedName("corner_radius")
    override var cornerRadius: Int? = null
) : InteractiveBaseSnippetData(),
    HasBgColor,
    HasRightImage,
    UniversalRvData,
    RvItemHelper,
    ResCardBorderProvider,
    SpanLayoutConfigOwner,
    IdentifiableData,
    ActionDataHolder {

    // The key is ignored, so every key, null included, gets the same toggleButton, which is null
    // when JSON has no "toggle_button".
    override fun getToggleButton(key: String?): ToggleButtonData? {
        return toggleButton
    }
}
