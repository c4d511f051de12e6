/*
 * Serializable payload that pairs an item id with an applied flag. Both are nullable and match the
 * id and isApplied of BaseFilterItem.
 */
package com.zomato.ui.atomiclib.data.filters.base

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import java.io.Serializable

data class BaseFilterAppliedStatePayload(
    override val id: String?,
    val isApplied: Boolean?,
): Serializable, IdentifiableData {
    override fun toString(): String {
        return "BaseFilterAppliedStatePayload(id=$id, isApplied=$isApplied)"
    }
}
