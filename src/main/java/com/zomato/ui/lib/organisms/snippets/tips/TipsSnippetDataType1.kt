package com.zomato.ui.lib.organisms.snippets.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import java.io.Serializable

/**
 * Gson network model of the tip snippet (type 1): texts, a row of tip pills, an optional reset
 * button on the right and an optional "save tip" checkbox. Any field is null when its key is
 * absent. Convert it with [ZTipsSnippetDataType1.fromNetworkData] before binding.
 *
 * The nested [SaveTipCheckBox] and [States] are also reused by other tip-like snippets.
 */
data class TipsSnippetDataType1(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("right_title") val rightTitleData: TextData? = null,
    @Expose @SerializedName("reset_button") val rightButtonData: ButtonData? = null,
    @Expose @SerializedName("tip_buttons") val pillButtons: List<ZTipPillViewData>? = null,
    @Expose @SerializedName("currency") val currency: String? = null,
    @Expose @SerializedName("disable_deselect") val disableDeselect: Boolean? = null,
    @Expose @SerializedName("selected_state") val selectedState: States? = null,
    @Expose @SerializedName("unselected_state") val unSelectedState: States? = null,
    @Expose @SerializedName("save_tip_checkbox") val tipCheckBoxData: SaveTipCheckBox? = null,
    @Expose @SerializedName("identity") val identificationData: IdentificationData? = null,
    @Expose @SerializedName("layout_config") val layoutConfigData: LayoutConfigData? = null,
    @Expose @SerializedName("start_shimmer") val startShimmer: Boolean? = null
) : UniversalRvData {

    /**
     * "Always apply this tip" checkbox. [isChecked] is mutable because views write the user's
     * choice back into the data. [action] is the same object as [clickAction], kept for callers
     * that use the shorter name.
     */
    data class SaveTipCheckBox(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("is_checked") var isChecked: Boolean? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
        @Expose @SerializedName("animation_data") val animationData: AnimationData? = null
    ) : Serializable {
        val action: ActionItemData?
            get() = clickAction
    }

    /**
     * Colours of a tip pill in one state. The custom fields describe the custom-amount pill and
     * [showPrideTipsAnimation] whether selecting it plays the celebration animation.
     */
    data class States(
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
        @Expose @SerializedName("custom_selected_bg") val customSelectedBg: ColorData? = null,
        @Expose @SerializedName("selected_border_color") val selectedBorderColor: ColorData? = null,
        @Expose @SerializedName("show_pride_tips_animation") val showPrideTipsAnimation: Boolean? = null
    ) : Serializable
}
