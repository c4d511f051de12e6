/*
 * Reports the network state as an integer code. The no-network check runs first, so a VPN is only
 * reported when a network is available.
 */
package com.calvizo.consumerappsdk.utils

import com.calvizo.devicedetails.DeviceDetails
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.commons.network.utils.NetworkUtils

object ConnectionStatusHelper {
    // 1: no network, 9: connected through a VPN, 2: connected
    @JvmStatic
    fun getConnectionStatus(): Int {
        if (!NetworkUtils.isNetworkAvailable(QuickDeliveryLib.getApplication())) {
            return 1
        }

        if (DeviceDetails.isVpnConnected(DeviceDetails)) return 9

        return 2
    }
}
