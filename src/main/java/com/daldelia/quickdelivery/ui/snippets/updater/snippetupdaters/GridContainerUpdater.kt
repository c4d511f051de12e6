/*
 * Applies incoming update events to a grid container's data so that its list item can be redrawn.
 * update switches on the runtime type of updaterData. A selection event sets the selected snippet
 * id, a selection-state event sets the background colour, and a background-media event sets the
 * background image, each only when the event targets this container. Any branch that makes a
 * change yields a non-null value, which is wrapped in a ReplacePayload. Every other case,
 * including unknown event types, goes to the base updater's update with the same arguments.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ContainerSelectionUpdaterData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateBgMediaActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateContainerSelectionState
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerData
import com.calvizo.calvizoCommonsKit.utils.toImageData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload.ReplacePayload
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater

class GridContainerUpdater : SnippetDataUpdater<GridContainerData> {
    override fun update(
        currentData: GridContainerData,
        layoutDetails: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): UpdatePayload? {
        val updatedData = when (updaterData) {
            is ContainerSelectionUpdaterData -> {
                val currentId = currentData.identificationData?.id
                // Identifiers are compared as nullable strings, so a container without an id also
                // matches an event without one.
                if (updaterData.identificationData?.id == currentId) {
                    // When the selection is already current, nothing is replaced, so a repeated
                    // event with the same selectedSnippetId falls through to the base updater
                    // instead of causing a redraw.
                    if (currentData.selectedSnippetId != updaterData.selectedSnippetId) {
                        currentData.selectedSnippetId = updaterData.selectedSnippetId
                        currentData
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            is UpdateContainerSelectionState -> {
                val currentId = currentData.identificationData?.id
                // Three rules are tried in order, and the first that matches wins: the selected
                // config's exact id, then the unselected regex, then the unselected prefix. A
                // container matching the selected id takes the selected colour even if it also
                // matches an unselected rule.
                if (currentId == updaterData.selectedConfig?.identificationData?.id) {
                    currentData.bgContainerColorHex = updaterData.selectedConfig?.bgColorHex
                    // The event object itself, not the container, becomes the content of the
                    // replace payload in this branch.
                    updaterData
                } else if (updaterData.unselectedConfig?.regex?.let { regex ->
                        currentData.identificationData?.id?.matches(Regex(regex))
                    } == true
                ) {
                    // This branch is reached when the regex matches the whole id, because
                    // String.matches needs a full match: with the pattern item_.* the id item_3
                    // matches but grid_item_3 does not.
                    currentData.bgContainerColorHex = updaterData.unselectedConfig?.bgColorHex
                    updaterData
                } else if (updaterData.unselectedConfig?.prefixId?.let { prefixId ->
                        currentData.identificationData?.id?.startsWith(prefixId)
                    } == true
                ) {
                    // The prefix test runs only when there is no regex or the regex failed; with
                    // prefixId item_, the id item_7 gets the unselected colour.
                    currentData.bgContainerColorHex = updaterData.unselectedConfig?.bgColorHex
                    updaterData
                } else {
                    null
                }
            }

            is UpdateBgMediaActionData -> {
                // hasSameSnippetId decides whether this container is the target; on a match, null
                // media gives a null background image because of the safe call.
                if (updaterData.hasSameSnippetId(currentData.identificationData)) {
                    currentData.bgImage = updaterData.media?.toImageData()
                    updaterData
                } else {
                    null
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
            updaterCallback
        )
    }
}
