/*
 * Tests a sorted set of string IDs against configured exact IDs and ID prefixes, combining both
 * checks by the type operator. Any other input or type value yields false.
 */
package com.calvizo.calvizoCommonsKit.base.data.rules

import com.calvizo.calvizoCommonsKit.models.base.IRuleData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.SortedSet

/**
 * Rule type: Validity Operations
 * (Validates with operations)
 */

data class ValidityOperationData(
    /**
     * can be OPERATION_AND or OPERATION_OR
     */
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("ids")
    @Expose
    val ids: SortedSet<String>? = null,
    @SerializedName("prefix_ids")
    @Expose
    val prefixIds: SortedSet<String>? = null
) : IRuleData {
    override fun getValidity(input: Any?): Boolean {
        return (input as? SortedSet<String>)?.let {
            when (type) {
                // OR passes when any input ID is in ids or starts with any prefix; an absent list
                // contributes false.
                OPERATION_OR -> {
                    ((ids?.let { currentIds -> it.any { it in currentIds } } ?: false) ||
                            (prefixIds?.let { prefixIds -> it.any { pId -> prefixIds.any { pId.startsWith(it) } } } ?: false))
                }

                // AND requires every configured id to be present in the input and every input ID
                // to start with every prefix; an absent list contributes true. Example: ids {a}
                // with no prefixes accepts input {a, b}.
                OPERATION_AND -> {
                    ((ids?.let { currentIds -> it.containsAll(currentIds) } ?: true) &&
                            (prefixIds?.let { prefixIds -> !it.any { pId -> prefixIds.any { !pId.startsWith(it) } } } ?: true))
                }

                else -> false
            }
        } ?: false
    }

    companion object {
        const val OPERATION_AND = "operation_and"
        const val OPERATION_OR = "operation_or"
    }
}
