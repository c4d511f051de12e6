/*
 * Gson model for a stories collection, holding an optional active index, snippet items and finish
 * actions, all null by default. Curation works on its argument, not on the receiver. A
 * BStoriesCollectionData argument is copied with its items passed through NetworkDataCurator,
 * keeping its index and finish actions. Any other argument, or null, gives null.
 */
package com.daldelia.quickdelivery.ui.screens.stories.models

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class BStoriesCollectionData(
    @SerializedName("active_index") @Expose val activeIndex: Int? = null,
    @SerializedName("items") @Expose val items: List<CwBaseSnippetModel>? = null,
    @SerializedName("finish_actions") @Expose val finishActions: List<ActionItemData>? = null,
) : Serializable, UniversalRvData, CuratedDataTransformer {
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        val storiesCollectionData = data as? BStoriesCollectionData
        return storiesCollectionData?.copy(
            items = NetworkDataCurator.curateSnippetModels(storiesCollectionData.items),
        )
    }
}
