/*
 * A listener with a single reset hook for filter state.
 */
package com.zomato.android.zcommons.filters.utils

interface FilterStateListener {
    fun onFilterReset()
}
