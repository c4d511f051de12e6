package com.calvizo.devicedetails.constants

/**
 * The kind of network the device is on; [NONE] when it has no active network and [UNKNOWN] when
 * the kind could not be read.
 */
enum class NetworkType {
    WIFI,
    CELLULAR,
    ETHERNET,
    VPN,
    NONE,
    UNKNOWN
}
