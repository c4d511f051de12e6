/*
 * Decides whether a badge rating snippet should be refreshed for property or ETA updates, and
 * falls back to the base scroll handling otherwise. Neither accepted path changes the item's data
 * here.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateSnippetPropertiesData
import com.calvizo.calvizoCommonsKit.models.BadgeType
import com.calvizo.calvizoCommonsKit.ui.snippets.badgeRatingSnippet.BadgeRatingSnippetData
import com.calvizo.calvizoCommonsKit.utils.eta.EtaMapData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BadgeRatingSnippetUpdater : SnippetDataUpdater<UniversalRvData> {

    override fun update(
        currentData: UniversalRvData,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): UpdatePayload? {
        val item = currentData as BadgeRatingSnippetData

        // Any UpdateSnippetPropertiesData is accepted without an id check and becomes the payload
        // itself.
        val isUpdateable = when(updaterData) {

            is UpdateSnippetPropertiesData -> updaterData

            is EtaMapData -> {
                // The looked-up value is thrown away. An ETA-typed badge, or else a non-null text
                // on the first badge, only signals that there is something to refresh, and the
                // item itself becomes the payload. With no badge list, or neither match, the block
                // yields null and the base handling runs.
                item.run {
                    badgeList?.find { it.type == BadgeType.ETA }
                        ?: badgeList?.let { getListItemOrNull(0, it) }?.text
                        ?: return@run null
                    item
                }
            }

            else -> null
        }

        return isUpdateable?.let { UpdatePayload.ReplacePayload(it) }
            ?: super.update(currentData, details, updaterData, updaterCallback)
    }
}
