/*
 * Orders offers by ascending priority, treating a missing priority as 0.
 */
package com.daldelia.quickdelivery.common.helpers

import com.calvizo.calvizoCommonsKit.base.data.InformationStripOffers

class OfferPriorityComparator : Comparator<InformationStripOffers> {
    override fun compare(
        o1: InformationStripOffers,
        o2: InformationStripOffers
    ): Int = compareValues(
        o1.priority ?: 0,
        o2.priority ?: 0
    )
}
