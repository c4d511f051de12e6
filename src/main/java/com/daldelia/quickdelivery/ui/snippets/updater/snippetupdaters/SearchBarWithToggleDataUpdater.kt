/*
 * Turns sticky-header scroll updates into a renderer payload for a search bar with a toggle. The
 * snippet data itself is never changed. When the update carries a visible percentage and the
 * toggle asks to follow scrolling, the percentage is wrapped as an `UpdateOnStickyPercentage`
 * payload. That payload goes inside a replace payload, so the renderer gets it instead of new
 * data. Every other input goes to the `SnippetDataUpdater` default.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.StickyVisiblePercentageUpdateData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle.SearchBarWithToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle.SearchBarWithToggleRenderer
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class SearchBarWithToggleDataUpdater : SnippetDataUpdater<UniversalRvData> {
    override fun update(
        data: UniversalRvData,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? {
        val payload = (data as SearchBarWithToggleData).run {
            when (updaterData) {
                is StickyVisiblePercentageUpdateData -> {
                    val visiblePercentage = updaterData.visiblePercentage
                    // Both conditions are needed. A null percentage, or `updateOnScroll` null or
                    // false, yields null and falls through to the default.
                    if (visiblePercentage != null && toggleData?.updateOnScroll == true) {
                        // The percentage is converted with `toFloat`, since that is the form the
                        // payload takes.
                        SearchBarWithToggleRenderer.Payload.UpdateOnStickyPercentage(
                            visiblePercent = visiblePercentage.toFloat()
                        )
                    } else {
                        null
                    }
                }
                else -> null
            }
        }
        // What gets replaced is the renderer payload, not the snippet data object.
        return payload?.run {
            ItemUpdaterHelper.UpdatePayload.ReplacePayload(this)
        } ?: super.update(data, details, updaterData, updaterCallback)
    }
}
