/*
 * Orders items so those whose identity id contains targetId (ignoring case), or that have no id,
 * sort before those whose id lacks it.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions

import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import java.util.Comparator

class SnippetIdComparator<T>(val targetId: String) : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        val id1 = (o1 as? IdentificationDataHolder)?.identificationData?.id
        val id2 = (o2 as? IdentificationDataHolder)?.identificationData?.id
        val result1 = id1?.contains(targetId, true)?.not() ?: false
        val result2 = id2?.contains(targetId, true)?.not() ?: false
        // false sorts before true: with target "abc", ids "xAbc" and "q" give -1.
        return compareValues(result1, result2)
    }
}
