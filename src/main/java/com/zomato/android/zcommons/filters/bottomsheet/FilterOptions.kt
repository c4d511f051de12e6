/*
 * Enum of two combination modes for filters, AND and OR.
 */
package com.zomato.android.zcommons.filters.bottomsheet

 enum class FilterOptions {
        AND,
        OR
    }
