package com.calvizo.calvizoCommonsKit.base.gms

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

class RiderMapState(
    @JvmField val mapPathWrapper: MapPathWrapper,
    @JvmField val rider: MarkerWrapper,
    recenterProvider: MapRefreshListener,
) {
    @JvmField
    val actionLazy = lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * The rider marker's animation state along the path; it recentres the map through the
     * provider, which it holds weakly.
     */
    @JvmField
    val recenterLazy = lazy {
        MarkerAnimationState(rider, mapPathWrapper, WeakReference(recenterProvider))
    }
}
