/*
 * Drives the selection state of a category card from selection-change events. An event applies
 * only when its id equals the card's identification data. Selecting sets the selected flag, the
 * scale-in animation and the indicator. Unselecting clears the flag and the indicator and picks an
 * exit animation. The edited card goes out as a replace payload, and anything else goes to the
 * SnippetDataUpdater default.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.models.SnippetSelectionChangePayload
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.AnimationType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetDataTypeCategoryCard
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ImageTextCategoryCardDataUpdater : SnippetDataUpdater<UniversalRvData> {

    override fun update(
        currentData: UniversalRvData,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? {
        // Throws ClassCastException for any other snippet type.
        val currentDataTyped = currentData as ImageTextSnippetDataTypeCategoryCard

        val matchedData = when (updaterData) {

            is SnippetSelectionChangePayload -> {
                // Events for other cards give null here, so those cards fall through to the
                // default unchanged.
                if (updaterData.id == currentDataTyped.identificationData) {

                    when (updaterData.selectionChangeType) {
                        SnippetSelectionChangePayload.SelectionChangeType.SELECTED -> {
                            // apply returns the same mutated card, and that card becomes the
                            // replace payload.
                            currentDataTyped.apply {
                                isSelected = true
                                animationType = AnimationType.SCALE_IN
                                indicatorVisibility = true
                            }
                        }

                        SnippetSelectionChangePayload.SelectionChangeType.UNSELECTED -> {
                            currentDataTyped.apply {
                                isSelected = false
                                // Only an explicit false skips the animation, so a null
                                // shouldAnimate still scales out.
                                animationType = if (updaterData.shouldAnimate == false) {
                                    AnimationType.NONE
                                } else {
                                    AnimationType.SCALE_OUT
                                }
                                indicatorVisibility = false
                            }
                        }

                        else -> null
                    }
                } else null
            }

            else -> null
        }

        return if (matchedData != null) {
            ItemUpdaterHelper.UpdatePayload.ReplacePayload(matchedData)
        } else {
            super.update(
                currentDataTyped, details, updaterData, updaterCallback
            )
        }
    }
}
