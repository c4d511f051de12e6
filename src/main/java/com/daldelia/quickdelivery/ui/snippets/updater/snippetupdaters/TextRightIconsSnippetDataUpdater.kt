/*
 * Syncs a store favourite toggle into a text-with-right-icons snippet. It reads the product id
 * from the selectable icon's meta map. It then asks the FavouriteStoreData payload whether that
 * id's state differs from the icon's current selection. Only then does it rewrite the selection
 * and return the snippet as a replacement.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.base.globalStore.listData.models.FavouriteStoreData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons.TextRightIconsSnippetData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.data.action.ActionItemData

class TextRightIconsSnippetDataUpdater : SnippetDataUpdater<TextRightIconsSnippetData> {

    override fun update(
        oldData: TextRightIconsSnippetData,
        cwLayoutDetails: CwLayoutDetails?,
        payload: Any,
        actionForwarder: (List<ActionItemData>) -> Unit
    ): UpdatePayload? {
        var finalData: TextRightIconsSnippetData? = null
        when (payload) {
            is FavouriteStoreData -> {
                // A missing meta entry becomes the string "null" through Kotlin's nullable
                // toString, and that string is then used as the lookup key.
                val targetItemId =
                    oldData.rightSelectableIconData?.meta?.get("id").toString()
                finalData =
                    oldData.takeIf {
                        payload.isFavouriteStateChanged(
                            productId = targetItemId,
                            isFavourite = oldData.rightSelectableIconData?.isSelected == true
                        )
                    }?.apply {
                        // The value is taken straight from the map, so an absent key leaves
                        // isSelected null.
                        rightSelectableIconData?.isSelected =
                            payload.favouritesStateMap?.get(targetItemId)
                    }
            }
        }
        return finalData?.run {
            UpdatePayload.ReplacePayload(this)
        } ?: super.update(oldData, cwLayoutDetails, payload, actionForwarder)
    }
}
