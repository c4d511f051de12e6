package com.zomato.ui.lib.organisms.snippets.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import java.io.Serializable

/**
 * Gson network model bound directly by [TipsSnippetType2]: title, subtitle, a right-hand total
 * and a row of amount pills. [states] follows the type 3 layout: the first entry supplies the
 * selected colours, the second the unselected ones. [assistiveTextHelperData] maps the chosen
 * amount to a helper line (see [AssistiveTextHelperItem]).
 */
data class TipsSnippetDataType2(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("right_container") val rightContainer: RightContainer? = null,
    @Expose @SerializedName("states") val states: List<TipsSnippetDataType3.StateContainer>? = null,
    @Expose @SerializedName("tip_buttons") val pillButtons: List<ZTipPillViewData>? = null,
    @Expose @SerializedName("currency") val currency: String? = null,
    @Expose @SerializedName("disable_deselect") val disableDeselect: Boolean? = null,
    @Expose @SerializedName("assistive_text_helper") val assistiveTextHelperData: AssistiveTextHelperData? = null,
    @Expose @SerializedName("identity") override var identificationData: IdentificationData? = null,
    @Expose @SerializedName("layout_config") var layoutConfigData: LayoutConfigData? = null
) : UniversalRvData, IdentificationDataHolder {

    /** Right-hand block; its title shows the currently selected amount. */
    data class RightContainer(
        @Expose @SerializedName("title") val titleData: TextData? = null
    ) : Serializable

    /** Helper lines by amount; [defaultTitleData] is used when no tier matches. */
    data class AssistiveTextHelperData(
        @Expose @SerializedName("items") val assistiveTextHelperListData: List<AssistiveTextHelperItem>? = null,
        @Expose @SerializedName("default_title") val defaultTitleData: TextData? = null
    ) : Serializable

    /** One tier, matching amounts in the half-open range [minAmount, maxAmount). */
    data class AssistiveTextHelperItem(
        @Expose @SerializedName("min_amount") val minAmount: Float? = null,
        @Expose @SerializedName("max_amount") val maxAmount: Float? = null,
        @Expose @SerializedName("title") val titleData: TextData? = null
    ) : Serializable
}
