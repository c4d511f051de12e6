/*
 * Handles location callbacks for the login screen. A received fix is saved through LocationHelper
 * as an Address holding only its longitude and latitude. On onStop, a remote-config flag decides
 * whether a notification permission rationale is handed to ActionManager. Start, failure and
 * timeout callbacks do nothing.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import android.location.Location
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.common.models.LocationListener
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRationaleHelper
import com.calvizo.consumerappsdk.utils.LocationHelper
import com.calvizo.consumerappsdk.utils.RemoteConfigUtils
import com.daldelia.quickdelivery.base.action.ActionManager

class LoginLocationCallbacks(val loginFragment: FragmentLoginV2) : LocationListener {

    override fun onStart() {}

    override fun onFailure() {}

    override fun onStop() {
        // The rationale action is built with an empty list and uses the fragment's context, which
        // may be null if the fragment is detached.
        if (RemoteConfigUtils.remoteConfig.getBoolean("should_request_notification_permission_at_login")) {
            ActionManager.handleAction(
                loginFragment.context,
                PermissionRationaleHelper.createNotificationRationaleAction(emptyList())
            )
        }
    }

    override fun onTimeout() {}

    override fun onLocationReceived(location: Location) {
        val savedAddress = Address(
            lon = location.longitude,
            lat = location.latitude
        )
        LocationHelper.saveAddress(savedAddress)
    }
}
