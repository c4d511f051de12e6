/*
 * Refreshes an image-colour-text variant snippet when cart quantities or the selected product
 * variant change. It edits the snippet in place and wraps it in a replace payload. Cart updates
 * rewrite the quantity tag only when the count differs from what the tag shows, and variant-state
 * updates recompute the selected flag. Any other update, or one with nothing to change, goes to
 * the SnippetDataUpdater default.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.state.ProductVariantState
import com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet.ImageColorTextVariantSnippetData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ImageColorTextVariantUpdater : SnippetDataUpdater<UniversalRvData> {

    override fun update(
        currentData: UniversalRvData,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? {
        // Throws ClassCastException if this updater is given any other snippet type.
        val currentDataTyped = currentData as ImageColorTextVariantSnippetData

        val matchedData = when (updaterData) {
            is ItemsQuantityUpdaterData -> {
                updaterData.data?.run {
                    // Items are matched by the string form of their product ids, and the new
                    // quantity is 0 when no item matches.
                    val newQty =
                        firstOrNull { it.cartItemUiData?.productId.toString() == currentDataTyped.productId.toString() }
                            ?.cartItemUiData?.quantity ?: 0
                    val oldQty = currentDataTyped.rightTagData?.tagText?.text?.toIntOrNull() ?: 0
                    // A missing or non-numeric tag counts as 0. Example: tag "2" with cart
                    // quantity 3 becomes "3", and an item gone from the cart compares 0 against 2,
                    // so the tag text is cleared.
                    if (newQty != oldQty) {
                        // The tag shows the cart quantity and is cleared when it is not positive
                        currentDataTyped.rightTagData?.tagText?.let {
                            it.text = firstOrNull { it.cartItemUiData?.productId.toString() == currentDataTyped.productId.toString() }
                                ?.cartItemUiData?.quantity?.takeIf { it > 0 }?.toString()
                        }
                        // The snippet is returned even when it has no tag to write into, because
                        // only the quantity comparison decides.
                        currentDataTyped
                    } else {
                        null
                    }
                }
            }
            is ProductVariantState -> {
                val variantMap = updaterData.variantMap
                // A variant counts only if it is stored under this snippet's group id and has the
                // same group type id; otherwise the default handles the update.
                val matchingVariant = currentDataTyped.groupId?.let { groupId ->
                    variantMap[groupId]?.takeIf {
                        it.groupTypeId == currentDataTyped.groupTypeId
                    }
                } ?: return super.update(
                    currentDataTyped, details, updaterData, updaterCallback
                )

                // Each snippet in the matched group is replaced, so the one whose product id
                // equals the variant's (for example "101" against 101) is selected and the others
                // are cleared.
                currentDataTyped.isSelected = currentDataTyped.productId == matchingVariant.productId.toString()
                currentDataTyped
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
