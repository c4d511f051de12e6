/*
 * Diffs recycler items by their identification data: the item id decides identity and
 * comparisonHash decides content.
 */
package com.zomato.ui.lib.utils.rv.helper

import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback

open class UniversalIdentificationDiffCallback<ITEM : UniversalRvData> : UniversalDiffCallback<ITEM>() {
    final override fun areContentsTheSame(oldItem: ITEM, newItem: ITEM): Boolean {
        // The differing fallbacks mean an item without a hash never matches an item that has one.
        // Two items without hashes never match either.
        val oldId = (oldItem as? IdentificationDataHolder)?.identificationData?.comparisonHash ?: "old_id"
        val newId = (newItem as? IdentificationDataHolder)?.identificationData?.comparisonHash ?: "new_id"
        return oldId == newId
    }

    /**
     * Both overrides are final, so subclasses cannot change this id-based matching.
     */
    final override fun areItemsTheSame(oldItem: ITEM, newItem: ITEM): Boolean {
        val oldId = (oldItem as? IdentificationDataHolder)?.identificationData?.id ?: "old_id"
        val newId = (newItem as? IdentificationDataHolder)?.identificationData?.id ?: "new_id"
        return oldId == newId
    }
}
