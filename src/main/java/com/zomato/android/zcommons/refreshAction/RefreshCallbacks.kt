package com.zomato.android.zcommons.refreshAction

import com.zomato.ui.lib.data.action.GenericRefreshData

/**
 * Holds the callback used to ask a screen to refresh a generic listing.
 */
object RefreshCallbacks {
    interface RefreshListener {
        fun onRefreshGenericListing(refreshData: GenericRefreshData?)
    }
}
