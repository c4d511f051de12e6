/*
 * Four sort orders, NONE plus price and rating orders, with three string key constants kept in the
 * companion.
 */
package com.zomato.android.zcommons.filters.bottomsheet

enum class FilterSortingType {

    NONE, PRICE_LOW_TO_HIGH, PRICE_HIGH_TO_LOW, RATING_HIGH_TO_LOW;

    companion object {
        const val KEY_PRICE_LH = "price_lh"
        const val KEY_PRICE_HL = "price_hl"
        const val KEY_RATING_HL = "rating_hl"
    }
}
