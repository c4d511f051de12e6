package com.zomato.ui.atomiclib.utils.rv.data

/**
 * List data that reports an impression when its view is attached, for as long as it says it
 * should track.
 */
interface Trackable {

    fun shouldTrack(): Boolean

    fun trackImpression(position: Int)
}
