package com.daldelia.quickdelivery.base.init

/**
 * Declares one method returning a map whose key and value types are unspecified.
 */
interface MapProvider {
    fun getMap(): Map<*, *>
}
