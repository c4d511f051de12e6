package com.calvizo.droiddex.network

import com.calvizo.droiddex.DroidexLogHolder
import com.calvizo.droiddex.utils.Logger

/**
 * DroidDex's network class as seen from the app's HTTP stack: it hands out the library's [Logger],
 * which a [com.calvizo.droiddex.network.utils.NetworkPerformanceLogger] writes its measurements to.
 */
class NetworkPerformanceManager(private val logger: Logger = DroidexLogHolder.logger) {

    /** The log that network measurements go to (debug mode only, as every DroidDex measurement). */
    fun getLogger(): Logger = logger
}
