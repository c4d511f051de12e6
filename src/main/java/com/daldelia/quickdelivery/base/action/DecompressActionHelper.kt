/*
 * Decodes the compressed payloads carried by a decompress action and turns them into follow-up
 * actions. Each entry is decoded from Base64 gzip in its own background coroutine. Entries of type
 * "variant_list" are parsed as snippet models and curated. The result is wrapped in an
 * update_partial_snippet_data action that delivers the variants as add_variant_data under the
 * entry's key. The callback gets that action on the main thread, and errors are logged instead of
 * thrown.
 */
package com.daldelia.quickdelivery.base.action

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.calvizo.base.utility.extensions.decodeBase64Gzip
import com.calvizo.base.utility.extensions.fromJson
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddVariantData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.DecompressActionData
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdatePartialSnippetData
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

object DecompressActionHelper {
    fun handleCompressedItems(
        context: Context?,
        data: DecompressActionData,
        handleAction: (ActionItemData) -> Unit
    ) {
        // Each entry starts its own coroutine, so callbacks for different entries can arrive in
        // any order; a null list does nothing.
        data.compressedDataList?.forEach { compressedData ->
            handleCompressedItemData(compressedData, handleAction)
        }
    }

    private fun handleCompressedItemData(
        compressedData: DecompressActionData.CompressedItemData,
        handleAction: (ActionItemData) -> Unit
    ) {
        val trackError: (Throwable) -> Unit = { e -> Timber.e(e) }

        // The process-wide scope lets the work outlive the screen that triggered it, and the IO
        // dispatcher keeps decoding and parsing off the main thread.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            try {
                // If the payload or its decoded text is null, the coroutine ends without calling
                // handleAction.
                val decompressedData = compressedData.compressedData
                    ?.decodeBase64Gzip(trackError)
                    ?: return@launch

                // Entries of any other type are decoded but produce no action.
                if (compressedData.type == "variant_list") {
                    handleVariantList(
                        decompressedJson = decompressedData,
                        key = compressedData.key,
                        trackError = trackError
                    )?.let { actionItem ->
                        // The resulting action touches the UI, so it runs on the main thread
                        withContext(Dispatchers.Main) {
                            handleAction(actionItem)
                        }
                    }
                }

            } catch (err: Throwable) {
                // Catches failures from parsing, curating or the callback itself, so one bad entry
                // only logs an error.
                trackError(err)
            }
        }
    }

    private fun handleVariantList(
        decompressedJson: String,
        key: String?,
        trackError: (Throwable) -> Unit,
    ): ActionItemData? {
        val rawSnippets = decompressedJson.fromJson<List<CwBaseSnippetModel>>(
            CommonsKitConfig.gson,
            object : TypeToken<List<CwBaseSnippetModel>>() {},
            trackError
        )

        // A null parse result or a null curated list yields null, so no action reaches the
        // callback.
        return rawSnippets
            ?.let(NetworkDataCurator::curateList)
            ?.let { curatedSnippets ->
                ActionItemData(
                    actionType = "update_partial_snippet_data",
                    actionData = UpdatePartialSnippetData(
                        type = "add_variant_data",
                        updaterData = AddVariantData(
                            key = key,
                            variants = curatedSnippets
                        )
                    )
                )
            }
    }
}
