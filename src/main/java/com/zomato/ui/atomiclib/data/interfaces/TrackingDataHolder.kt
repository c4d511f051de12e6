package com.zomato.ui.atomiclib.data.interfaces

/**
 * List data that can show a shimmer while its tracked content is being refreshed.
 */
interface TrackingDataHolder {
    var startShimmer: Boolean?
}
