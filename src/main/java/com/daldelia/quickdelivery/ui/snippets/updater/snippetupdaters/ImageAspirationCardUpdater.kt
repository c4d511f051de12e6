/*
 * Keeps the favourite toggle in the top right of an image aspiration card in step with
 * favourite-store events. The card's id comes from the "id" entry in the icon's meta when that
 * entry is a String, and otherwise from its identification data. The card is updated and replaced
 * only when the event reports a changed state for that id. Otherwise the base updater handles the
 * event.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.globalStore.listData.models.FavouriteStoreData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCard.ImageAspirationCardData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload.ReplacePayload
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater

class ImageAspirationCardUpdater : SnippetDataUpdater<ImageAspirationCardData> {

    override fun update(
        currentData: ImageAspirationCardData,
        layoutDetails: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit,
    ): UpdatePayload? {
        val updatedData =
            when (updaterData) {
                is FavouriteStoreData -> {
                    val snippetId = currentData.topRightSelectableIconData?.meta?.get(
                        "id",
                    ) as? String
                        ?: currentData.identificationData?.id

                    snippetId?.let { id ->
                        currentData
                            .takeIf {
                                // The current selection, read as false when absent, is passed in
                                // so the event can tell whether the stored state for this id
                                // differs from what is shown.
                                updaterData.isFavouriteStateChanged(id, currentData.topRightSelectableIconData?.isSelected ?: false)
                            }
                            ?.apply {
                                // Copies the state from favouritesStateMap; an id missing from the
                                // map sets isSelected to null.
                                topRightSelectableIconData?.isSelected = updaterData.favouritesStateMap?.get(id)
                            }
                    }
                }

                else -> {
                    null
                }
            }

        return if (updatedData != null) ReplacePayload(updatedData) else super.update(
            currentData,
            layoutDetails,
            updaterData,
            updaterCallback,
        )
    }
}
