package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Snippet data whose view shows a shimmer while its content is being loaded.
 */
interface ShimmerStateHolder {
    var startShimmer: Boolean?
}
