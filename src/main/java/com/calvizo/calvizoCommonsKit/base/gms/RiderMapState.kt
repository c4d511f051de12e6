package com.calvizo.calvizoCommonsKit.base.gms

import android.os.Handler
import android.os.Looper

class RiderMapState(
    @JvmField val mapPathWrapper: MapPathWrapper,
    @JvmField val rider: MarkerWrapper,
    recenterProvider: MapRefreshListener,
) {
    @JvmField
    val actionLazy = lazy {
        Handler(Looper.getMainLooper())
    }

    @JvmField
    val recenterLazy = lazy {
        recenterProvider.refreshLazy.value
    }
}
