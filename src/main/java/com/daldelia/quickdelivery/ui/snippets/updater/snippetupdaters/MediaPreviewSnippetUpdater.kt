/*
 * Copies loader, error and bottom-button state from an UpdateMediaPreviewSnippet payload onto the
 * media preview snippet with the same identification id. It also appends any removed actions. The
 * matching payload is returned as a replace payload after the snippet is mutated. Other payloads
 * and non-matching ids fall through to the base updater.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateMediaPreviewSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class MediaPreviewSnippetUpdater : SnippetDataUpdater<UniversalRvData> {
  override fun update(
      data: UniversalRvData,
      layoutInfo: CwLayoutDetails?,
      payload: Any,
      addCallback: (List<ActionItemData>) -> Unit
  ): ItemUpdaterHelper.UpdatePayload? {
    val currentData = data as MediaPreviewSnippetData
    val newData =
        when (payload) {
          is UpdateMediaPreviewSnippet -> {
            val id = currentData.identificationData?.id
            // Ids are compared with ==, so two missing ids compare equal. A snippet without an id
            // therefore accepts a payload that has no id either.
            payload.takeIf { id == it.identificationData?.id }?.also {
              // These three fields are overwritten on every matching update rather than merged
              // with the earlier values.
              currentData.shouldShowLoader = it.isLoading
              currentData.shouldShowBottomButton = it.shouldShowBottomButton
              currentData.shouldShowError = it.shouldShowError
              // Removed actions accumulate across updates and are never cleared here. If the
              // snippet has no list yet, the update's actions start it.
              it.removeActions?.let { removeActions ->
                currentData.removeActions = currentData.removeActions.orEmpty().plus(removeActions.filterNotNull())
              }
            }
          }
          else -> null
        }
    // Returning the payload lets the view read the flags it carries, while the snippet holds the
    // same values for later rebinds.
    return newData?.let { ItemUpdaterHelper.UpdatePayload.ReplacePayload(it) }
        ?: super.update(currentData, layoutInfo, payload, addCallback)
  }
}
