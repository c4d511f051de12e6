/*
 * Turns network snippet models into UI row data. curate picks a conversion for a model's data,
 * reports any invalid-data messages, attaches the model's tracking and returns null on any
 * throwable. The list and model variants are built on curate. curateSnippetModel also recurses
 * into sticky snippets inside layout details. The suspend variant runs curateSnippetModel
 * concurrently on the IO dispatcher.
 */
package com.calvizo.commonWidgetizedUiKit.ui.repository.helper

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.ui.InvalidDataProvider
import com.calvizo.calvizoCommonsKit.utils.extensions.reportInvalidData
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import timber.log.Timber

object NetworkDataCurator {
    fun curate(model: CwBaseSnippetModel?): UniversalRvData? {
        return try {
            // A null model or null data yields null without entering this block.
            model?.data?.let { data ->
                val curatedData = if (data is CuratedDataTransformer) {
                    // Checked before the type-30 branch, so data that is both a transformer and
                    // type-30 data goes through transformToCuratedData.
                    data.transformToCuratedData(data)
                } else if (data is V2ImageTextSnippetDataType30) {
                    ZV2ImageTextSnippetDataType30.Companion.fromNetworkData(data)
                } else {
                    // Any other data passes through unchanged.
                    data
                }

                // Reporting happens only when the curated object returns non-null messages, and it
                // is keyed by the curated class's simple name.
                if (curatedData is InvalidDataProvider) {
                    curatedData.getInvalidDataMessages()?.let { it1 ->
                        reportInvalidData(
                            curatedData::class.java.simpleName,
                            it1
                        )
                    }
                }

                // Tracking is bound to the curated object, not the network one, so transformed
                // data also carries it.
                model.tracking?.let { tracking ->
                    if (curatedData != null) {
                        TrackingDataBinder.attachTrackingData(curatedData, tracking)
                    }
                }
                curatedData
            }
        } catch (e: Throwable) {
            Timber.d(e)
            null
        }
    }

    fun curateList(list: List<CwBaseSnippetModel>?): List<UniversalRvData> {
        // A null list gives an empty list, unlike curateSnippetModels, which returns null.
        return list?.mapNotNull { curate(it) } ?: listOf()
    }

    /**
     * Drops models with null data. If curate fails, the model is still returned, with data set to
     * null.
     */
    fun curateSnippetModel(model: CwBaseSnippetModel?): CwBaseSnippetModel? {
        return model?.takeIf { it.data != null }?.let { snippetModel ->
            snippetModel.copy(
                data = curate(snippetModel),
                layoutDetails = snippetModel.layoutDetails?.run {
                    // Missing layout details become a default CwLayoutDetails(). A null sticky or
                    // stickyItems stays null, and each nested snippet is curated recursively.
                    copy(
                        sticky = sticky?.copy(
                            snippet = curateSnippetModel(sticky.snippet)
                        ),
                        stickyItems = stickyItems?.map { stickyItem ->
                            stickyItem.copy(
                                snippet = curateSnippetModel(stickyItem.snippet)
                            )
                        }
                    )
                } ?: CwLayoutDetails()
            )
        }
    }

    /**
     * A null list gives null. Models with null data are dropped.
     */
    fun curateSnippetModels(list: List<CwBaseSnippetModel>?): List<CwBaseSnippetModel>? {
        return list?.mapNotNull { curateSnippetModel(it) }
    }

    suspend fun getCuratedSnippetListSuspended(snippets: List<CwBaseSnippetModel>?) : List<CwBaseSnippetModel>? {
        // Runs each curation as its own coroutine on the IO dispatcher; awaitAll keeps input order
        // and fails if any child throws. Models that curate to null are dropped, as in
        // curateSnippetModels.
        return withContext(Dispatchers.IO) {
            snippets?.map {
                async {
                    curateSnippetModel(it)
                }
            }?.awaitAll()?.filterNotNull()
        }
    }
}
