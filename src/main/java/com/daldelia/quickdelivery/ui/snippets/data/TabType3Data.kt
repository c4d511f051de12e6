/*
 * Holds a tab-strip snippet payload parsed by Gson and turns it into a TabSnippetType3Data for
 * display. The conversion copies the scalar settings across unchanged and curates each raw item
 * model through NetworkDataCurator, keeping only the results that are tab items.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3Data
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class TabType3Data(
    @Expose @SerializedName("selected_position") val selectedPosition: Int? = 0,
    @Expose @SerializedName("items") val items: List<CwBaseSnippetModel>? = null,
    @Expose @SerializedName("bg_color_hex") override var bgColorHex: String? = null,
    @Expose
    @SerializedName("indicator_config")
    val indicatorConfig: TabSnippetType3Data.IndicatorConfig? = null,
    @Expose @SerializedName("height") val height: Int? = null,
    @Expose @SerializedName("scroll_identity") val scrollId: IdentificationData? = null,
    @Expose @SerializedName("animate") var animate: Boolean = false,
    @Expose @SerializedName("padding") var padding: String? = null,
    @Expose @SerializedName("update_on_scroll") val updateOnScroll: Boolean? = null,
    @Expose @SerializedName("is_sticky") var isSticky: Boolean? = null
) : BaseSnippetData(), UniversalRvData, CuratedDataTransformer, HasBgColorHex {

    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData {
        // The conversion reads from the argument rather than from this instance; if the argument
        // is not a TabType3Data, every field becomes null and the tab list is empty.
        val typedData = data as? TabType3Data
        return TabSnippetType3Data(
            selectedPosition = typedData?.selectedPosition,
            itemList = typedData?.items?.mapNotNull {
                // Items whose curated result is not an ITabItemData are silently dropped, so three
                // raw items with one unrecognized yield two tabs while selectedPosition stays
                // unchanged.
                NetworkDataCurator.curate(it) as? ITabItemData
            } ?: emptyList(),
            bgColorHex = typedData?.bgColorHex,
            indicatorConfig = typedData?.indicatorConfig,
            height = typedData?.height,
            scrollId = typedData?.scrollId,
            padding = typedData?.padding,
            updateOnScroll = typedData?.updateOnScroll,
            isSticky = typedData?.isSticky
        ).apply {
            // identificationData is not a constructor parameter, so it is copied onto the result
            // after construction.
            identificationData = typedData?.identificationData
        }
    }
}
