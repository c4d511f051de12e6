package com.zomato.android.zcommons.filters.utils

import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.utils.getPillHashCode
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback

/**
 * Diff of the pills of a filter rail: a pill stays the same item while its id is the same, and
 * keeps its content while its filter data hashes alike (the hash PillView keeps to skip a rebind).
 * Rows of any other type are never matched, so they are removed and inserted again.
 */
class PillDiffCallback : UniversalDiffCallback<UniversalRvData>() {

    override fun areItemsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        if (oldItem is PillRenderer.PillData && newItem is PillRenderer.PillData) {
            return oldItem.id == newItem.id
        }
        return false
    }

    override fun areContentsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        if (oldItem is PillRenderer.PillData && newItem is PillRenderer.PillData) {
            return oldItem.getPillHashCode() == newItem.getPillHashCode()
        }
        return false
    }
}
