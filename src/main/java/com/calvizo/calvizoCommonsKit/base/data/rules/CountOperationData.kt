package com.calvizo.calvizoCommonsKit.base.data.rules

import com.calvizo.calvizoCommonsKit.models.base.IRuleData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.SortedSet

/**
 * Data class for a rule which would determine the validity of a rule
 * by performing a comparison operation on two values
 *
 * Comparable Data must be of type SortedSet
 *
 * Operation description
 * : compare(A) ::=
 * n = count of items of A that are in ids,
 *     else count of items of A starting with prefixId,
 *     else size of A
 * return n compared with count (equal, gt, lt, gte or lte)
 *
 * @param type the type of comparison
 * @param ids the list of ids to be matched with
 * @param count the count of items to be matched with
 * @param prefixId the prefix of ids to be matched with
 *
 */

data class CountOperationData(
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("ids")
    val ids: SortedSet<String>? = null,
    @Expose
    @SerializedName("count")
    val count: Int? = null,
    @Expose
    @SerializedName("prefix_id")
    val prefixId: String? = null
) : IRuleData {

    /**
     * Counts the matching items of [data] and compares that count with [count] using [operation].
     * */

    fun compareCount(
        data: Any?,
        operation: (Int, Int) -> Boolean
    ): Boolean =
        (( data as? SortedSet<String>)?.let {
            // Element type is erased, so any SortedSet reaches here; a null ids falls through to
            // the prefix branch.
            val intersection = (ids ?: return@let null).intersect(it)
            // A null count becomes Int.MAX_VALUE, so equal, gt and gte are then false for any real
            // size while lt and lte are true. Example: ids {a,b}, data {a,c}, count 1 gives
            // intersection size 1, equal true.
            return@let operation(intersection.size, count?: Int.MAX_VALUE)
        } ?: (data as? SortedSet<*>)?.let {
            // Only reached when ids is null; a null prefixId falls through to the plain size
            // check.
            val prefix = prefixId ?: return@let null
            // Non-string items are never counted, so mixed sets count only their matching strings.
            val filteredList = it.filter { item ->
                item is String && item.startsWith(prefix)
            }
            return@let operation(filteredList.size, count?: Int.MAX_VALUE)
        } ?: (data as? SortedSet<*>)?.let {
            // With neither ids nor prefixId, the whole set size is compared; data that is not a
            // SortedSet gives false.
            return@let operation(it.size, count?: Int.MAX_VALUE)
        })?: false

    /**
     * An unknown or null type is always invalid, whatever the data holds.
     */
    override fun getValidity(data: Any?): Boolean =
        when (type) {
            OPERATION_EQUAL -> compareCount(data) { a , b-> a == b }
            OPERATION_GT -> compareCount(data) { a , b-> a > b }
            OPERATION_LT -> compareCount(data) { a , b-> a < b }
            OPERATION_GTE -> compareCount(data) { a , b-> a >= b }
            OPERATION_LTE -> compareCount(data) { a , b-> a <= b }
            else -> false
    }

    companion object {
        const val OPERATION_EQUAL = "operation_equal"
        const val OPERATION_GT = "operation_gt"
        const val OPERATION_LT = "operation_lt"
        const val OPERATION_GTE = "operation_gte"
        const val OPERATION_LTE = "operation_lte"
    }
}
