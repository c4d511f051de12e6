/*
 * Describes a button parsed from JSON: its text, colours, gradients, icons, font, alignment,
 * loader and click actions. It builds on the interactive snippet base and overrides that base's
 * click-action properties. Gson maps most fields from snake_case keys, but layoutConfig and
 * modifiedCharsequence have no annotations. The class is open, so variants such as
 * RoundedButtonData can add their own fields.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData

import java.io.Serializable

open class ButtonData : InteractiveBaseSnippetData(), Serializable {

    @Expose
    @SerializedName("size")
    var size: String? = null

    @Expose
    @SerializedName("text")
    var text: String? = null

    @Expose
    @SerializedName("subtext")
    var subtext: String? = null

    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null

    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null

    @Expose
    @SerializedName("color")
    var color: ColorData? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    /**
     * Overrides the base snippet's click action so it is read from click_action.
     * secondaryClickActions below does the same as a read-only list, and its entries may be null.
     */
    @Expose
    @SerializedName("click_action")
    override var clickAction: ActionItemData? = null

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData?>? = null

    @Expose
    @SerializedName("font")
    var font: TextSizeData? = null

    @Expose
    @SerializedName("prefix_icon")
    var prefixIcon: IconData? = null

    @Expose
    @SerializedName("prefix_image")
    var prefixImage: ImageData? = null

    @Expose
    @SerializedName("suffix_icon")
    var suffixIcon: IconData? = null

    /**
     * This is an Int flag rather than a Boolean. A missing key keeps 0, which differs from
     * BUTTON_ACTION_DISABLED (1).
     */
    @Expose
    @SerializedName("is_action_disabled")
    var isActionDisabled: Int = 0

    /**
     * Although declared val, this field is still filled by Gson through reflection.
     */
    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null

    @Expose
    @SerializedName("text_gradient")
    val textGradientColorData: GradientColorData? = null

    @Expose
    @SerializedName("underline")
    var underlineData: UnderlineButtonData? = null

    var layoutConfig: LayoutConfigData? = null

    /**
     * A missing key keeps CENTER. An explicit null, or a string Gson's enum adapter does not
     * recognise, replaces it with null.
     */
    @Expose
    @SerializedName("alignment")
    var buttonAlignment: ButtonAlignment? = ButtonAlignment.CENTER

    @Expose
    @SerializedName("loader_data")
    val loaderData: ProgressBarData? = null

    @Expose
    @SerializedName("is_markdown")
    val isMarkdown: Int? = null

    @Expose
    @SerializedName("should_show_elevation")
    val shouldShowElevation: Boolean? = null

    var modifiedCharsequence: CharSequence? = null

    /** Whether the button keeps its loader shown while its click action runs as an interaction. */
    @Expose
    @SerializedName("should_retain_loader")
    var shouldRetainLoader: Boolean? = null

    companion object {
        const val BUTTON_ACTION_DISABLED = 1
    }
}
