/*
 * Holds the server-sent setup for a search bar snippet, read from JSON keys by Gson through the
 * SerializedName and Expose tags: icon, hint texts, click actions, colours, mic data, animation
 * type and outline. It also acts as a list item and exposes background colour holders.
 * transformToCuratedData is its only method. It fills layoutConfigData, which has no JSON key and
 * is set only in code.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.searchBar

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Open for subclasses. The var fields elevation, spacing, bgColor, bgColorHex, animationType and
 * layoutConfigData can be changed after parsing.
 */
open class QdSearchBarData(
    @SerializedName("icon") @Expose val iconData: IconData? = null,
    @SerializedName("elevation") @Expose var elevation: Int? = null,
    @SerializedName("hint_text") @Expose val hintText: String? = null,
    @SerializedName("spacing") @Expose var spacing: String? = null,
    @SerializedName("hint_text_list") @Expose val hintTextList: List<String?>? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData?>? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("color") @Expose val colorData: ColorData? = null,
    @SerializedName("mic_data") @Expose val micData: MicData? = null,
    @SerializedName("bg_color_hex") @Expose override var bgColorHex: String? = null,
    @SerializedName("animation_type") @Expose var animationType: AnimationType? = AnimationType.NONE,
    /** Width of the bar's outline in pixels; no outline is drawn without it. */
    @SerializedName("border_width") @Expose val borderWidth: Int? = null,
    /** Colour of the bar's outline. */
    @SerializedName("selection_color") @Expose val selectionColorData: ColorData? = null,
    var layoutConfigData: LayoutConfigData? = null
): InteractiveBaseSnippetData(), UniversalRvData, BgColorHolder, HasBgColorHex, CuratedDataTransformer {

    // Builds the layout config of the given item from its spacing when this item has a spacing set
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        // Returns null for null or any item that is not a QdSearchBarData. Otherwise it changes
        // the passed instance in place and returns it.
        return (data as? QdSearchBarData)?.apply {
            // The null check reads this item's spacing, but the unqualified spacing belongs to the
            // apply receiver, so the margin comes from the passed item. When this item has no
            // spacing, the passed item's layoutConfigData is cleared to null.
            layoutConfigData = if (this@QdSearchBarData.spacing != null) CommonUtils.createMarginConfig(spacing) else null
        }
    }
}
