/*
 * Holds snippet content read from JSON by Gson through the SerializedName keys, and converts it
 * into the shared TextSnippetDataTypeButtonAndIcon used for display. The conversion reads the
 * fields of the data passed in, not of this instance. It changes the right button's layout config
 * in place, turns the bg_color hex string into ColorData and supplies a layout config when none
 * was sent.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.commonWidgetizedUiKit.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * The data holder class for the text, button and icon snippet, curated into TextSnippetDataTypeButtonAndIcon.
 */
data class BTextButtonIconData(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,

    @SerializedName("right_icon")
    @Expose
    val rightIconData: IconData? = null,

    @SerializedName("right_button")
    @Expose
    val rightButtonData: ButtonData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("span_layout_config")
    @Expose
    var spanLayoutConfig: SpanLayoutConfig? = null,

    @SerializedName("bg_color")
    @Expose
    var bgColor: String? = null,
    @SerializedName("layout_config_data")
    @Expose
    val layoutConfigData: LayoutConfigData? = null
) : BaseSnippetData(), UniversalRvData, CuratedDataTransformer {

    /**
     * Works only on the argument. If that argument is not a BTextButtonIconData, the safe cast
     * gives null, and every field of the result is null except layoutConfigData, which falls back
     * to the default below.
     */
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData {
        // A null here also skips the in-place button layout change, because of the safe calls.
        val curatedData = data as? BTextButtonIconData
        // Replaces the right button's layout config with fixed margin and paddings
        curatedData?.rightButtonData?.layoutConfig = LayoutConfigData(
            0,
            0,
            0,
            R.dimen.sushi_spacing_extra,
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_macro
        )
        val titleData: TextData? = curatedData?.titleData
        val subtitleData: TextData? = curatedData?.subtitleData
        val rightIconData: IconData? = curatedData?.rightIconData
        // This is the same ButtonData object changed above, so the fixed layout config is carried
        // into the result. It also stays on the source data after the call.
        val rightButtonData: ButtonData? = curatedData?.rightButtonData
        val secondaryClickActions: List<ActionItemData>? = curatedData?.secondaryClickActions
        val spanLayoutConfig: SpanLayoutConfig? = curatedData?.spanLayoutConfig
        // A missing bg_color stays null, because let runs only on a non-null string.
        val bgColor: ColorData? = curatedData?.bgColor?.let { ColorUtils.hexToColorData(it) }
        // Comes from a supertype and not from the JSON fields declared in this class.
        val identificationData: IdentificationData? = curatedData?.identificationData
        // The default applies only when layout_config_data is absent. A config that was sent is
        // passed through unchanged.
        val layoutConfig: LayoutConfigData? = curatedData?.layoutConfigData ?: LayoutConfigData(
            0,
            0,
            0,
            0,
            R.dimen.sushi_spacing_extra,
            R.dimen.sushi_spacing_extra,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_extra
        )
        return TextSnippetDataTypeButtonAndIcon(
            titleData = titleData,
            subtitleData = subtitleData,
            rightIconData = rightIconData,
            rightButtonData = rightButtonData,
            clickAction = curatedData?.clickAction,
            secondaryClickActions = secondaryClickActions,
            spanLayoutConfig = spanLayoutConfig,
            bgColor = bgColor,
            identificationData = identificationData,
            layoutConfigData = layoutConfig
        )

    }
}
