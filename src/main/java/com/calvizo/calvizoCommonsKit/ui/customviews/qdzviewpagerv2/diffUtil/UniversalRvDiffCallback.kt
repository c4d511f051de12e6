/*
 * Diff callback for universal list items: two items are judged the same when their hash codes
 * match, and their contents are judged equal when both have the same class name.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.diffUtil

import com.calvizo.calvizoCommonsKit.base.rv.updater.BaseItemDiffCallback
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class UniversalRvDiffCallback(oldItems: List<UniversalRvData>, newItems: List<UniversalRvData>) :
    BaseItemDiffCallback<UniversalRvData>(oldItems, newItems) {
    override fun isSameItem(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        return oldItem.hashCode() == newItem.hashCode()
    }

    override fun isSameContent(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        // Any two items of one class count as unchanged, whatever their fields hold.
        return newItem.javaClass.name == oldItem.javaClass.name
    }
}
