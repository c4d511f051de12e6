/*
 * Updates a scroll-to-top snippet from two kinds of updates, both matched by item id. A scroll
 * update carrying the same snippet type only toggles visibility. It applies only when visibility
 * really changes and the snippet has not opted out of scroll updates. A `UpdateScrollToTopSnippet`
 * action sets both visibility and the prefix image. Changed snippets are sent back as a replace
 * payload; anything else goes to the `SnippetDataUpdater` default.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateScrollToTopSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet.ScrollToTopSnippetData
import com.calvizo.calvizoCommonsKit.utils.extensions.getItemId
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ScrollToTopSnippetDataUpdater : SnippetDataUpdater<UniversalRvData> {
    override fun update(
        data: UniversalRvData,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? {
        val itemData = (data as ScrollToTopSnippetData).run {
            when (updaterData) {
                is ScrollToTopSnippetData -> {
                    // A null `shouldConsumeScrollUpdates` counts as allowed; only an explicit
                    // false blocks the change. Equal visibility yields null, so no needless
                    // replace is sent.
                    if (
                        getItemId() == updaterData.getItemId()
                        && isVisible != updaterData.isVisible
                        && shouldConsumeScrollUpdates != false
                    ) {
                        // A null incoming visibility is stored as false.
                        isVisible = updaterData.isVisible ?: false
                        this
                    } else {
                        null
                    }
                }

                is UpdateScrollToTopSnippet -> {
                    // The null check stops two snippets that both lack an id from matching each
                    // other.
                    if (
                        getItemId() != null
                        && getItemId() == updaterData.identificationData?.id
                    ) {
                        isVisible = updaterData.isVisible
                        prefixImage = updaterData.image
                        this
                    } else {
                        null
                    }
                }

                else -> null
            }
        }

        // The snippet is changed in place, and the same object is handed back for replacement.
        return itemData?.run {
            ItemUpdaterHelper.UpdatePayload.ReplacePayload(this)
        } ?: super.update(data, details, updaterData, updaterCallback)
    }
}
