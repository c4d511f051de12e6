/*
 * Defines the JSON-backed model for a single chip snippet, read with Gson from keys named in each
 * field's annotation; several image and icon fields also accept an older left/right key. Beyond
 * holding chip content, it plugs into snippet, list, spacing and form-validation contracts: it
 * derives its ID from its texts and reports validity from its selection flag. The var fields
 * (applied, selected, colour config, background, selected-pill data) can change after parsing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet

import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ChipSnippetData(
    @SerializedName("title_button") @Expose val titleButtonData: ButtonData? = null,
    @SerializedName("title") @Expose val titleTextData: TextData? = null,
    @SerializedName("selected_title") @Expose val selectedTextData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("prefix_image", alternate = ["left_image"]) @Expose val prefixImage: ImageData? = null,
    @SerializedName("suffix_image", alternate = ["right_image"])  @Expose val suffixImage: ImageData? = null,
    @SerializedName("prefix_icon", alternate = ["left_icon"])  @Expose val prefixIcon: IconData? = null,
    @SerializedName("suffix_icon", alternate = ["right_icon"])  @Expose val suffixIcon: IconData? = null,
    @SerializedName("alignment")  @Expose val alignment: String? = null,
    @SerializedName("is_applied")  @Expose var isApplied: Boolean = false,
    @SerializedName("is_hidden")  @Expose val isHidden: Boolean = false,
    @SerializedName("elevation")  @Expose val elevation: Int? = null,
    @SerializedName("is_default")  @Expose val isDefaultApplied: Boolean = false,
    @SerializedName("should_hide_left_pane")  @Expose val shouldHideLeftPane: Boolean? = null,
    @SerializedName("active_color")  @Expose val activeColorData: ColorData? = null,
    @SerializedName("bottom_sheet")  @Expose val bottomSheet: ChipDialogObject? = null,
    @SerializedName("color")  @Expose val colorData: ColorData? = null,
    @SerializedName("color_config")  @Expose var colorConfig: ChipViewColorConfig? = null,
    @SerializedName("original_suggested_position")  @Expose var originalSuggestedPosition: Int? = null,
    @SerializedName("click_action")  @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")  @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("info_texts")  @Expose val infoTexts: ArrayList<TextData>? = null,
    @SerializedName("pill_background_data") @Expose var backgroundData: ChipBackgroundData? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean?= null,
    @SerializedName("selected_pill_data") @Expose var selectedChipData: SelectedChipData?= null,
    @SerializedName("animation_type") @Expose val clickAnimation: AnimationType? = null,
    @SerializedName("id") @Expose val id: Int? = null,
    val chipLayoutData: LayoutConfigData? = null,
    val isTextINChip: Boolean = false,
    override val spacingConfiguration: SpacingConfiguration? = null,
    @SerializedName("form_id") @Expose override val formId: String? = null,
    @SerializedName("rules") @Expose override val rules: List<RuleModel>? = null,
    override var isValid: Boolean = false,
    override var formFieldState: String = "none",
) : InteractiveBaseSnippetData(), ChipInterface, SpacingConfigurationHolder, UniversalRvData, IFormValidatable {

    // Declared in the body rather than the constructor, so equals, hashCode, copy and toString
    // ignore it, and a copy starts again at DEFAULT.
    var type = ChipDisplayType.DEFAULT
    // Falls back in order: button text, then title text, then an empty string. With no title
    // button and a title of "Veg", the ID is "Veg". Chips with neither text all share the empty
    // ID.
    override val ID: String
        get() = titleButtonData?.text ?: titleTextData?.text ?: ""
    // Only an explicit true counts as valid. A missing "is_selected" key leaves null, which reads
    // as false. The stored isValid field is not consulted here.
    override fun getValidity(): Boolean = isSelected ?: false
}
