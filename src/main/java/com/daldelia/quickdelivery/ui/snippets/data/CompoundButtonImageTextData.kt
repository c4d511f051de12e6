/*
 * Holds one compound-button snippet parsed from JSON and turns it into the commons kit's
 * CompoundButtonDataTypeImageText model for rendering. The snippet has an image, a title, two
 * subtitles, right-side text, a right button and a right icon, colours, click actions and rules.
 * Gson fills the properties from the keys named in each SerializedName. transformToCuratedData
 * then copies them field by field into a new curated object. Where the payload leaves values out,
 * it adds fallback spacing, a button scale of 1.0 and a false animator-removal flag. The method
 * only reads its input and builds a fresh result, so the parsed snippet is left as it was.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.customviews.PrefixMediaTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonPosition
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.ErrorConfig
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.toLayoutConfigData
import com.calvizo.commonWidgetizedUiKit.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

data class CompoundButtonImageTextData(

    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("button_type") val buttonType: CompoundButtonType? = null,
    @Expose @SerializedName("is_checked") var isChecked: Boolean? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") var subtitleData1: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitleData2: TextData? = null,
    @Expose @SerializedName("right_text") var rightText: TextData? = null,
    @Expose @SerializedName("button_tint") val buttonTint: ColorData? = null,
    @Expose
    @SerializedName("unchecked_button_tint") val uncheckedButtonTint: ColorData? = null,
    @Expose @SerializedName("is_clickable") val isClickable: Boolean? = null,
    @Expose
    @SerializedName("is_container_clickable") val isContainerClickable: Boolean? = true,
    @Expose @SerializedName("checked_border_color") val checkedBorderColor: ColorData? = null,
    @Expose
    @SerializedName("unchecked_border_color") val uncheckedBorderColor: ColorData? = null,
    @Expose @SerializedName("border_width") val borderWidth: Int? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("elevation") val elevation: Float? = null,
    @Expose @SerializedName("layout_config") val layoutConfig: LayoutConfig? = null,
    @Expose
    @SerializedName("checked_bg_color") var checkedBgColor: ColorData? = null,
    @Expose
    @SerializedName("unchecked_bg_color") var uncheckedBgColor: ColorData? = null,
    @Expose
    @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions") val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName(
        value = "identification_data",
        alternate = ["identity"],
    ) var identificationData: IdentificationData? = null,
    @Expose
    @SerializedName("top_radius") var topRadius: Float? = null,
    @Expose
    @SerializedName("bottom_radius") var bottomRadius: Float? = null,
    @Expose
    @SerializedName("button_position") val buttonPosition: CompoundButtonPosition? = null,
    @Expose
    @SerializedName("should_remove_animator") val shouldRemoveAnimator: Boolean? = null,
    @Expose
    @SerializedName("animation_type") val clickAnimation: AnimationType? = null,
    @Expose
    @SerializedName("right_button") var rightButton: ButtonData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconDataV2? = null,
    @Expose
    @SerializedName("disabled_click_actions") val disabledClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("unchecked_click_action") val uncheckedClickAction: ActionItemData? = null,
    @Expose @SerializedName("checked_click_action") val checkedClickAction: ActionItemData? = null,
    @Expose @SerializedName("title_layout_config") var titleLayoutConfig: String? = null,
    @Expose @SerializedName("unchecked_click_actions") val uncheckedClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("checked_click_actions") var checkedClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("title_tag") var titleTag: TagData? = null,
    @Expose @SerializedName("button_scale") val buttonScale: Float? = null,
    @Expose @SerializedName("rules") val rules: List<RuleModel>? = null,
    @Expose @SerializedName("form_id") val formId: String? = null,
    @Expose @SerializedName("error_config") val errorConfig: ErrorConfig? = null,
    @Expose
    @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
    @Expose
    @SerializedName("subtitle1_click_action") val subtitle1ClickAction: ActionItemData? = null,
    @Expose
    @SerializedName("disable_toggle_on_snippet_click") val disableToggleOnSnippetClick: Boolean? = null,
    @Expose @SerializedName("is_checkbox_disabled") val isCheckboxDisabled: Boolean? = null,
    @Expose
    @SerializedName("bg_media")
    val bgMedia: Media? = null,
    @Expose
    @SerializedName("prefix_media_text_data")
    val prefixMediaTextData: PrefixMediaTextData? = null,
    @Expose
    @SerializedName("container_bg_color")
    val containerBgColor: ColorData? = null
) : UniversalRvData, Serializable, CuratedDataTransformer {
    // Returns null when data is null or is not a CompoundButtonImageTextData. Otherwise it returns
    // a new CompoundButtonDataTypeImageText carrying the same values. Most fields pass straight
    // across. A few are renamed, such as subtitleData1 to subtitle1Data. A few are derived: the
    // titleLayoutConfig string goes through CommonUtils.createPaddingConfig, and layoutConfig goes
    // through toLayoutConfigData or falls back to fixed dimens.
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        // The safe cast gives null for any other UniversalRvData type instead of throwing, and let
        // is skipped on null, so such input yields null rather than a partly filled model.
        return (data as? CompoundButtonImageTextData)?.let {
            // Worked example: input with id "1", buttonScale null and layoutConfig null produces
            // buttonScale 1.0f and a LayoutConfigData whose first value is qd_margin_3. The same
            // input with id "2" gets qd_margin_0 in that slot. The other seven dimens are the same
            // in both cases. Nullable colours, actions and texts are passed through as null, not
            // replaced with defaults.
            CompoundButtonDataTypeImageText(
                id = it.id,
                buttonType = it.buttonType,
                isChecked = it.isChecked,
                imageData = it.imageData,
                titleData = it.titleData,
                titleLayoutConfigData = CommonUtils.createPaddingConfig(titleLayoutConfig),
                subtitle1Data = it.subtitleData1,
                subtitle1ClickAction = it.subtitle1ClickAction,
                subtitleData2 = it.subtitleData2,
                rightText = it.rightText,
                rightButton = it.rightButton,
                rightIcon = it.rightIcon,
                checkedBorderColor = it.checkedBorderColor,
                buttonTint = it.buttonTint,
                uncheckedButtonTint = it.uncheckedButtonTint,
                isClickable = it.isClickable,
                isCheckboxDisabled = it.isCheckboxDisabled,
                isContainerClickable = isContainerClickable,
                uncheckedBorderColor = it.uncheckedBorderColor,
                borderWidth = it.borderWidth,
                cornerRadius = it.cornerRadius,
                elevation = it.elevation,
                // Fallback spacing when no layout config is sent; the item with id "1" gets a larger first margin
                layoutConfigData = it.layoutConfig?.toLayoutConfigData() ?: LayoutConfigData(
                    if (it.id == "1") R.dimen.qd_margin_3
                    else R.dimen.qd_margin_0,
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_extra,
                    R.dimen.qd_margin_2
                ),
                checkedBgColor = it.checkedBgColor,
                uncheckedBgColor = it.uncheckedBgColor,
                disabledClickActions = disabledClickActions,
                clickAction = it.clickAction,
                secondaryClickActions = it.secondaryClickActions,
                identificationData = it.identificationData,
                topRadius = it.topRadius,
                bottomRadius = it.bottomRadius,
                rules = it.rules,
                uncheckedClickAction = it.uncheckedClickAction,
                checkedClickAction = it.checkedClickAction,
                uncheckedClickActions = it.uncheckedClickActions,
                checkedClickActions = it.checkedClickActions,
                buttonPosition = it.buttonPosition,
                buttonScale = it.buttonScale?.toFloat() ?: 1.0f,
                bgGradient = it.bgGradient,
                titleTag = it.titleTag,
                formId = it.formId,
                errorConfig = it.errorConfig,
                disableToggleOnSnippetClick = it.disableToggleOnSnippetClick,
                bgMedia = it.bgMedia,
                prefixMediaTextData = it.prefixMediaTextData,
                containerBgColor = it.containerBgColor
            ).also { compoundButtonDataType ->
                compoundButtonDataType.shouldRemoveStateListAnimator = it.shouldRemoveAnimator ?: false
                // These two values are assigned on the built object rather than passed as
                // constructor arguments. also returns that same object, so the let block yields
                // the fully configured model. A missing shouldRemoveAnimator becomes false.
                // clickAnimation is copied as is, so a null value stays null.
                compoundButtonDataType.clickAnimation = it.clickAnimation
            }
        }
    }
}
