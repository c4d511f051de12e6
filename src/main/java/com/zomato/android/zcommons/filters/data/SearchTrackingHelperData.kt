/*
 * Bundles optional tab, sub-tab and screen identifiers for search tracking.
 */
package com.zomato.android.zcommons.filters.data

data class SearchTrackingHelperData(
    @JvmField val tabID: String? = null,
    @JvmField val subTabID: String? = null,
    @JvmField val screenName: String? = null
)
