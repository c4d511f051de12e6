/*
 * Holds a mutable, process-wide logger reference and counter.
 */
package com.zomato.commons.network

import com.zomato.commons.common.NetworkLogger

object NetworkSettings {
    @JvmField
    var listener: NetworkLogger? = null
    var counter = 0
}
