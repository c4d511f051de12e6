/*
 * Applies incoming updates to a box pill snippet's data in place. update picks a branch by the
 * runtime type of updaterData, changes currentData and returns the result in a ReplacePayload so
 * the item is redrawn. Cart quantity updates change the right tag count, and selection and
 * product-variant updates change isSelected. Animation ticks produce a renderer event instead of
 * data. Any branch that yields null falls back to the default update from SnippetDataUpdater.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AnimateSnippetComponent
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.state.ProductVariantState
import com.calvizo.calvizoCommonsKit.models.UpdateSelectionActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillSnippetData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class BoxPillSnippetDataUpdater : SnippetDataUpdater<BoxPillSnippetData> {
    override fun update(
        currentData: BoxPillSnippetData,
        cwSnippet: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): UpdatePayload? {
        val updateItem = currentData
        val data = when (updaterData) {
            is ItemsQuantityUpdaterData -> {
                val cartItems = updaterData.data
                if (cartItems != null) {
                    // Product ids are compared as strings, so ids of different types with the same
                    // text still match. With no matching cart item the quantity below is zero.
                    val rightTagData = cartItems.find { "${it.cartItemUiData?.productId}" == "${updateItem.productId}" }
                    val quantity = rightTagData?.cartItemUiData?.quantity ?: 0
                    // An absent or non-numeric tag text counts as zero
                    if (quantity != (updateItem.rightTagData?.tagText?.text?.toIntOrNull() ?: 0)) {
                        // Example: the tag shows "2" and the cart now holds 3, so the text becomes
                        // "3". If the cart holds 0, the text is cleared to null rather than
                        // showing "0". Equal counts return null and skip the redraw.
                        updateItem.rightTagData?.tagText?.text = if ((rightTagData?.cartItemUiData?.quantity ?: 0) > 0) {
                            rightTagData?.cartItemUiData?.quantity?.toString()
                        } else {
                            null
                        }
                        updateItem
                    } else null
                } else null
            }

            is UpdateSelectionActionData -> {
                // Only pills whose id starts with the update's prefix react; a null prefix or id
                // skips the item. When showSelected is not true, the item is still returned
                // unchanged.
                if (updaterData.prefixId?.let { updateItem.identificationData?.id?.startsWith(it) } == true) {
                    if (updateItem.showSelected == true) {
                        if (updateItem.identificationData?.id == updaterData.selectedId?.id) {
                            updateItem.isSelected = true
                        } else {
                            updateItem.isSelected = false
                            // A deselected pill recomputes isValid through getValidity.
                            updateItem.isValid = updateItem.getValidity()
                        }
                    }
                    updateItem
                } else {
                    null
                }
            }

            is ProductVariantState -> {
                val variant = updateItem.groupId?.toInt()?.let { updaterData.variantMap[it] }
                // The variant found for this pill's group is used only if its groupTypeId matches
                // the pill's. The pill is then selected exactly when it is that variant's product.
                val data = if (variant?.groupTypeId == updateItem.groupTypeId) {
                    variant
                } else {
                    null
                }

                if (data != null) {
                    updateItem.isSelected = updateItem.productId == data.productId
                    updateItem
                } else {
                    null
                }
            }

            is AnimateSnippetComponent -> {

                val itemsCount = updateItem.offer?.items?.size ?: 0

                if (itemsCount > 1) {
                    // Cycles through the offer items: loopingCount 7 with 3 items gives position
                    // 1. One item or none produces no event.
                    BoxPillRenderer.BoxPillEvent.ItemPositionEvent(updaterData.loopingCount % itemsCount)
                } else {
                    null
                }
            }


            else -> null
        }
        return if (data != null) {
            UpdatePayload.ReplacePayload(data)
        } else {
            super.update(currentData, cwSnippet, updaterData, updaterCallback)
        }
    }
}
