/*
 * Serializable payload that carries an item id with new applied and disabled flags. All three are
 * nullable and match fields of BaseFilterItem.
 */
package com.zomato.ui.atomiclib.data.filters.base

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import java.io.Serializable

data class UpdateFilterStateApiPayload(
    override val id: String?,
    val isApplied: Boolean?,
    val isDisabled: Boolean?
): Serializable, IdentifiableData {
    override fun toString(): String {
        return "UpdateFilterStateApiPayload(id=$id, isApplied=$isApplied, isDisabled=$isDisabled)"
    }
}
