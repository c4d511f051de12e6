/*
 * Applies favourite-state changes to an image card. When a FavouriteStoreData payload says this
 * card's favourite flag has changed, the card's top-right icon is updated in place and the card
 * itself is sent back as a replace payload. Any other payload, or no change, is passed to the base
 * updater.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.base.globalStore.listData.models.FavouriteStoreData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ImageUnboundedCardUpdater : SnippetDataUpdater<UniversalRvData> {
    override fun update(
        data: UniversalRvData,
        layoutInfo: CwLayoutDetails?,
        payload: Any,
        addCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? {
        val currentData = data as ImageUnboundedCardData
        val newData = when (payload) {
            is FavouriteStoreData -> {
                // The id comes from a String "id" in the icon's meta. If that entry is missing or
                // not a String, the card's identification id is used instead. If both are null,
                // this branch yields null.
                val id =
                    currentData.topRightSelectableIconData?.meta?.get("id") as? String
                        ?: currentData.identificationData?.id
                id?.let {
                    // This is called with the card's id and its current selection, where a missing
                    // flag counts as false. The card is kept only when the call returns true.
                    if (payload.isFavouriteStateChanged(
                            id,
                            currentData.topRightSelectableIconData?.isSelected ?: false
                        )
                    ) {
                        currentData
                    } else {
                        null
                    }
                }?.also {
                    // The icon's selection is overwritten with this id's value from
                    // favouritesStateMap. The card is mutated in place, so the replace payload
                    // carries the same instance the list already holds.
                    it.topRightSelectableIconData?.isSelected = payload.favouritesStateMap?.get(id)
                }
            }
            else -> null
        }
        // A null result means no change was made here, so the base updater gets the same payload.
        return newData?.let {
            ItemUpdaterHelper.UpdatePayload.ReplacePayload(it)
        } ?: super.update(
            currentData,
            layoutInfo,
            payload,
            addCallback
        )
    }
}
