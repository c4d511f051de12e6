/*
 * Handles ETA map updates for a product tag container by returning a ReplacePayload around the
 * container's current data. Any other updater data goes to the base SnippetDataUpdater.update.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.models.BadgeType
import com.calvizo.calvizoCommonsKit.ui.snippets.typeProductTagContainer.ProductTagContainerData
import com.calvizo.calvizoCommonsKit.utils.eta.EtaMapData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater

class ProductTagsContainerUpdater : SnippetDataUpdater<ProductTagContainerData> {
    override fun update(currentData: ProductTagContainerData, details: CwLayoutDetails?, updaterData: Any, updaterCallback: (List<ActionItemData>) -> Unit): UpdatePayload? {
        val newIncoming = when {
            updaterData is EtaMapData -> {
                currentData.productBadges?.firstOrNull { it.type == BadgeType.ETA }
                // The container data is not changed by this branch; the payload wraps the same
                // instance, so every EtaMapData yields a replace even when the container has no
                // ETA badge.
                UpdatePayload.ReplacePayload(currentData)
            }
            else -> null
        }
        // For ETA data newIncoming is already a ReplacePayload, so it is returned as is
        // here.
        return when {
            newIncoming != null -> newIncoming
            else -> super.update(currentData, details, updaterData, updaterCallback)
        }
    }
}
