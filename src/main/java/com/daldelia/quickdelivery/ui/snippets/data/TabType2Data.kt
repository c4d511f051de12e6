/*
 * Turns the tab type 2 model into a TabSnippetType2Data. Each raw item model is curated through
 * NetworkDataCurator and kept only if the result is an ITabItemData. The selected position and
 * identification data are carried over.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2.TabSnippetType2Data
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * selectedPosition defaults to 0 and items defaults to null when the class is built in code.
 */
data class TabType2Data(
    @SerializedName("selected_position")
    @Expose
    val selectedPosition: Int? = 0,
    @SerializedName("items")
    @Expose
    val items: List<CwBaseSnippetModel>? = null
): BaseSnippetData(), UniversalRvData, CuratedDataTransformer {

    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData {
        // If the argument is not a TabType2Data, or its items are null, the result has a null
        // position and an empty item list.
        val tabType2Data = data as? TabType2Data
        return TabSnippetType2Data(
            selectedPosition = tabType2Data?.selectedPosition,
            itemList = tabType2Data?.items?.mapNotNull {
                (NetworkDataCurator.curate(it) as? ITabItemData)
            } ?: listOf()
        ).apply {
            // identificationData is assigned on the built object instead of through the
            // constructor.
            this.identificationData = tabType2Data?.identificationData
        }
    }
}
