/*
 * Orders compound buttons so that those whose title contains the query, ignoring case, sort before
 * those whose title does not.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.repo

import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.selectionButton.CompoundButtonDataTypeWithSuffixText

internal class FilterTitleComparator<T>(private val query: String) : Comparator<CompoundButtonDataType> {
    override fun compare(o1: CompoundButtonDataType?, o2: CompoundButtonDataType?): Int {
        // The flag is true only when a suffix-text title exists and lacks the query, and false
        // sorts before true, so with query "mi" the title "Milk" gives false and sorts ahead of
        // "Bread", which gives true.
        val o1Contains: Boolean = ((o1 as? CompoundButtonDataTypeWithSuffixText)?.titleData?.text?.contains(query,true) == false)
        val o2Contains: Boolean = ((o2 as? CompoundButtonDataTypeWithSuffixText)?.titleData?.text?.contains(query,true)== false)
        return compareValues(o1Contains, o2Contains)
    }
}
