/*
 * Exposes two nullable lists: identification data for mandatory items, and action items for an
 * empty container.
 */
package com.calvizo.calvizoCommonsKit.base

import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ContainerItemsProvider {
    val mandatoryItemIds: List<IdentificationData>?
    val emptyContainerActions: List<ActionItemData>?
}
