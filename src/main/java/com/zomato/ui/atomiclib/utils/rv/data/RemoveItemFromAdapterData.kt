/*
 * Holds an item to remove, plus flags for also removing its top and bottom separators.
 */
package com.zomato.ui.atomiclib.utils.rv.data

data class RemoveItemFromAdapterData(
    val data: UniversalRvData?,
    val shouldRemoveTopSeparator: Boolean,
    val shouldRemoveBottomSeparator: Boolean
)
