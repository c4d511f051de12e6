/*
 * Holds chip-shaped JSON parsed by Gson and converts it into the ChipSnippetData model that the
 * chip snippet renders. Gson fills the wrapper from the server keys. The list pipeline then calls
 * transformToCuratedData, which reads every value from the wrapper it is given and builds the
 * curated object. The one value that is not copied field for field is the chip layout config: it
 * is reduced to a combined padding-and-margin layout config. The result also keeps the source's
 * identity data.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipBackgroundData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipDialogObject
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipLayoutConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipViewColorConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.SelectedChipData
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Each property maps one JSON key through SerializedName. The prefix and suffix image and icon
 * fields also accept the left_ and right_ key names as alternates, so either spelling fills the
 * same field. Every property has a default except identificationData, so a Kotlin caller must
 * always pass that value. The properties declared with var (isApplied, colorConfig,
 * originalSuggestedPosition, backgroundData, isSelected, selectedChipData and identificationData)
 * can be changed after parsing, and the transform reads whatever values they hold at that moment.
 */
data class ChipSnippetDataWrapper(
    @SerializedName("title_button") @Expose val titleButtonData: ButtonData? = null,
    @SerializedName("title") @Expose val titleTextData: TextData? = null,
    @SerializedName("selected_title") @Expose val selectedTextData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("prefix_image", alternate = ["left_image"]) @Expose val prefixImage: ImageData? = null,
    @SerializedName("suffix_image", alternate = ["right_image"]) @Expose val suffixImage: ImageData? = null,
    @SerializedName("prefix_icon", alternate = ["left_icon"]) @Expose val prefixIcon: IconData? = null,
    @SerializedName("suffix_icon", alternate = ["right_icon"]) @Expose val suffixIcon: IconData? = null,
    @SerializedName("alignment") @Expose val alignment: String? = null,
    @SerializedName("is_applied") @Expose var isApplied: Boolean = false,
    @SerializedName("is_hidden") @Expose val isHidden: Boolean = false,
    @SerializedName("elevation") @Expose val elevation: Int? = null,
    @SerializedName("is_default") @Expose val isDefaultApplied: Boolean = false,
    @SerializedName(value = "should_hide_left_pane") @Expose val shouldHideLeftPane: Boolean? = null,
    @SerializedName("active_color") @Expose val activeColorData: ColorData? = null,
    @SerializedName("bottom_sheet") @Expose val bottomSheet: ChipDialogObject? = null,
    @SerializedName("color") @Expose val colorData: ColorData? = null,
    @SerializedName("color_config") @Expose var colorConfig: ChipViewColorConfig? = null,
    @SerializedName("original_suggested_position") @Expose var originalSuggestedPosition: Int? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("info_texts") @Expose val infoTexts: ArrayList<TextData>? = null,
    @SerializedName("pill_background_data") @Expose var backgroundData: ChipBackgroundData? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
    @SerializedName("selected_pill_data") @Expose var selectedChipData: SelectedChipData? = null,
    @SerializedName("animation_type") @Expose val clickAnimation: AnimationType? = null,
    @SerializedName("chip_layout_config") @Expose val chipLayoutConfig: ChipLayoutConfig? = null,
    @SerializedName("id") @Expose val id: Int? = null,
    @SerializedName("form_id") @Expose val formId: String? = null,
    @SerializedName("rules") @Expose val rules: List<RuleModel>? = null,
    @SerializedName("identity") @Expose
    override var identificationData: IdentificationData?
): UniversalRvData, Serializable, CuratedDataTransformer, IdentificationDataHolder {
    // The values come from the data argument, not from this instance, so any
    // ChipSnippetDataWrapper can convert another one. For example, passing a wrapper whose title
    // is "A" yields a ChipSnippetData whose title is that same TextData.
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData? {
        // Only a ChipSnippetDataWrapper is converted; any other UniversalRvData returns null, so
        // callers must handle a null result.
        return if (data is ChipSnippetDataWrapper) {
            val titleButtonData = data.titleButtonData
            val titleTextData = data.titleTextData
            val selectedTextData = data.selectedTextData
            val prefixImage = data.prefixImage
            val suffixImage = data.suffixImage
            val prefixIcon = data.prefixIcon
            val suffixIcon = data.suffixIcon
            val alignment = data.alignment
            // isApplied, isHidden and isDefaultApplied are plain Booleans that fall back to false
            // when missing, while shouldHideLeftPane and isSelected stay nullable. That lets the
            // target tell an absent value from an explicit false.
            val isApplied = data.isApplied
            val isHidden = data.isHidden
            val elevation = data.elevation
            val isDefaultApplied = data.isDefaultApplied
            val shouldHideLeftPane = data.shouldHideLeftPane
            val activeColorData = data.activeColorData
            val bottomSheet = data.bottomSheet
            val colorData = data.colorData
            val colorConfig = data.colorConfig
            val originalSuggestedPosition = data.originalSuggestedPosition
            val clickAction = data.clickAction
            val secondaryClickActions = data.secondaryClickActions
            val infoTexts = data.infoTexts
            val backgroundData = data.backgroundData
            val isSelected = data.isSelected
            val selectedChipData = data.selectedChipData
            val clickAnimation = data.clickAnimation
            // A missing chip_layout_config makes both chipPadding and chipMargin null through the
            // safe calls, and both nulls are still passed to createCombinedLayoutConfig.
            val chipWrapper = data.chipLayoutConfig
            val chipPadding = chipWrapper?.chipPadding
            val chipMargin = chipWrapper?.chipMargin
            // Padding and margin of the chip layout config form the snippet's layout config
            val layoutConfigData = CommonUtils.createCombinedLayoutConfig(chipPadding, chipMargin)
            // Values are handed over as the same object references, with no defaults filled and no
            // checks. Changing a nested object such as colorConfig after the transform is
            // therefore seen by both the wrapper and the curated data. id, formId and rules are
            // read straight from data, not through the local copies above.
            ChipSnippetData(
                titleButtonData = titleButtonData,
                titleTextData = titleTextData,
                selectedTextData = selectedTextData,
                prefixImage = prefixImage,
                suffixImage = suffixImage,
                prefixIcon = prefixIcon,
                suffixIcon = suffixIcon,
                alignment = alignment,
                isApplied = isApplied,
                isHidden = isHidden,
                elevation = elevation,
                isDefaultApplied = isDefaultApplied,
                shouldHideLeftPane = shouldHideLeftPane,
                activeColorData = activeColorData,
                bottomSheet = bottomSheet,
                colorData = colorData,
                colorConfig = colorConfig,
                originalSuggestedPosition = originalSuggestedPosition,
                clickAction = clickAction,
                secondaryClickActions = secondaryClickActions,
                infoTexts = infoTexts,
                backgroundData = backgroundData,
                isSelected = isSelected,
                selectedChipData = selectedChipData,
                clickAnimation = clickAnimation,
                id = data.id,
                chipLayoutData = layoutConfigData,
                formId = data.formId,
                rules = data.rules
            ).also {
                // The identity is assigned on the built object after construction rather than
                // passed in the argument list. Without this step the curated chip would lose the
                // source's identification data.
                it.identificationData = data.identificationData
            }
        } else null
    }
}
