/*
 * Watches connectivity for a BaseVideoVM. When capabilities change and the network is reachable,
 * it hides the controller, posts a buffer check and unregisters itself. When no network can be
 * found, it clears the view model's callback reference.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.lib.init.UiLibBridge

class ZVideoNetworkCallback(val viewModel: BaseVideoVM):
    ConnectivityManager.NetworkCallback() {
    override fun onUnavailable() {
        viewModel.networkCallback = null
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        // Nothing happens unless the player view is attached and has a context.
        viewModel.toroPlayer?.getView()?.context?.let {
            // Connectivity is only checked once the ui lib bridge is set up
            val isNetworkAvailable = if (UiLibBridge.communicator != null) {
                AnalyticsTrackingProvider()
                NetworkUtils.isNetworkAvailable(it)
            } else {
                false
            }
            if (isNetworkAvailable) {
                viewModel.setControllerVisibility(false)
                viewModel.handler.post(BufferCheckTask(viewModel, 1))
                // Unregistering after the first success keeps later capability changes from
                // posting more buffer checks.
                viewModel.unregisterNetworkCallback()
            }
        }
    }
}
