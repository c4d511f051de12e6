/*
 * Lets a subclass activity get the device location while running the location permission flow
 * around it. detectLocation stores the listener, update type and configs in fields. It then either
 * starts DeviceLocation updates at once or asks for permission, through the system prompt or, when
 * a rationale applies, a custom dialog that leads to the app settings screen. The permission
 * callbacks only record a LocationPermissionState, which onPostResume acts on later and returns to
 * RESET. The return from settings arrives in onActivityResult, which compares the rationale flag
 * with lastShowRprStatus to decide whether to retry. Each public entry point except the dialog and
 * permission callbacks returns early when the international flow is enabled.
 */
package com.calvizo.consumerappsdk.ui.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.calvizo.calvizoCommonsKit.common.models.LocationListener
import com.calvizo.calvizoCommonsKit.common.models.LocationUpdateType
import com.calvizo.calvizoCommonsKit.utils.extensions.dismissIfShowing
import com.calvizo.calvizoCommonsKit.utils.extensions.logToAnalytics
import com.calvizo.calvizoCommonsKit.utils.extensions.showDialogSafely
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.deprecated.CustomDialogBox
import com.calvizo.consumerappsdk.deprecated.clickhandler.DialogResultListener
import com.calvizo.consumerappsdk.deprecated.utils.PermissionUtils
import com.calvizo.consumerappsdk.location.DeviceLocation
import com.calvizo.consumerappsdk.location.models.LocationConfigs
import com.calvizo.consumerappsdk.utils.RemoteConfigUtils
import com.daldelia.blinkitanalytics.PermissionAnalytics
import com.daldelia.blinkitanalytics.PermissionStatus
import com.daldelia.blinkitanalytics.PermissionType
import com.daldelia.quickdelivery.common.helpers.ContactHelper
import com.zomato.commons.helpers.ResourceUtils
import timber.log.Timber

abstract class BaseLocationActivity<VB : ViewBinding> : BaseActivity<VB>(), DialogResultListener {
    /**
     * Kept so that requestLocation and the retry after settings reuse the listener from the last
     * detectLocation call; setDeviceLocationResultCallback also replaces it.
     */
    private var deviceLocationResultCallback: LocationListener? = null
    private var locationUpdateType: LocationUpdateType = LocationUpdateType.ONE_SHOT
    private var locationConfigs: LocationConfigs? = null
    /**
     * Written by the permission callbacks and read once in onPostResume, which resets it to RESET
     * so the same action does not repeat on the next resume.
     */
    private var locationPermissionState: LocationPermissionState = LocationPermissionState.RESET
    /**
     * Rationale flag read when the permission was last asked for; onActivityResult compares it
     * with a fresh reading to tell whether anything changed while the user was in settings.
     */
    private var lastShowRprStatus: Boolean = false

    /**
     * Passed to DeviceLocation.startLocationUpdates on every request; subclasses can override it
     * to return false.
     */
    open fun isSkipCachedLocationUsage(): Boolean {
        return true
    }

    fun detectLocation(
        deviceLocationResultCallback: LocationListener,
        locationUpdateType: LocationUpdateType,
        locationConfigs: LocationConfigs? = null
    ) {
        if (ContactHelper.isInternationalFlowEnabled()) return

        // The fields are stored before the permission check, so a later grant handled in
        // onPostResume and the retry in onActivityResult call requestLocation with these same
        // arguments.
        this.deviceLocationResultCallback = deviceLocationResultCallback
        this.locationUpdateType = locationUpdateType
        this.locationConfigs = locationConfigs

        if (PermissionUtils.isLocationPermissionGranted(this)) {
            requestLocation()
        } else {
            val permissionGroups = PermissionUtils.PERMISSION_GROUPS
            val perms: HashMap<String, Any?> = HashMap()
            val showRationale: Boolean = PermissionUtils.shouldShowRationale(
                permissionGroups[2] as Array<String>?,
                this
            )
            this.lastShowRprStatus = showRationale
            // When the rationale flag is true, the custom settings dialog is shown and popup_type
            // is CUSTOM. When it is false, the system prompt is requested with code 2, which is
            // the code the three permission callbacks below match on.
            if (showRationale) {
                //show custom popup
                perms["popup_type"] = LocationPermissionPopupType.CUSTOM.name
                showLaunchSystemSettingDialog()
            } else {
                //go for system permission
                perms["popup_type"] = LocationPermissionPopupType.SYSTEM.name
                val permissions = arrayOf(*(permissionGroups[2] as Array<String>))
                try {
                    // An exception from the request is only logged at debug level, and the
                    // analytics event below is still sent.
                    ActivityCompat.requestPermissions(this, permissions, 2)
                } catch (e: Exception) {
                    Timber.d(e)
                }
            }
            // Sent for both branches; popup_type records which prompt was used.
            PermissionAnalytics.trackPermissionPopupShown(
                PermissionType.LOCATION,
                perms
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (ContactHelper.isInternationalFlowEnabled()) return
        when (requestCode) {
            // Only the settings screen started from onDialogPositiveClick uses this code; other
            // request codes get no handling here beyond super.
            LOCATION_SETTINGS -> {
                deviceLocationResultCallback?.onFailure()
                if (resultCode == Activity.RESULT_OK) {
                    requestLocation()
                } else {
                    val updatedRprStatus: Boolean = PermissionUtils.shouldShowRationale(
                        PermissionUtils.PERMISSION_GROUPS[2] as Array<String>?,
                        this
                    )
                    // If the flag is unchanged, for example true before and true after, the visit
                    // to settings is treated as having no effect and the remote config message
                    // goes to logToAnalytics. If it changed, for example from true to false, the
                    // new value is stored and detectLocation runs again, which then takes the
                    // granted path or the system prompt path.
                    if (this.lastShowRprStatus == updatedRprStatus) {
                        logToAnalytics(
                            Toast.LENGTH_SHORT,
                            RemoteConfigUtils.remoteConfig.getString("enable_device_location_request_message")
                        )
                    } else {
                        this.lastShowRprStatus = updatedRprStatus
                        // Inside run, `this` is the stored listener, so the retry passes the same
                        // callback together with the stored update type and configs.
                        deviceLocationResultCallback?.run {
                            detectLocation(
                                this,
                                locationUpdateType,
                                locationConfigs
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the dialog by the tag used in showLaunchSystemSettingDialog; the safe cast skips the
     * dismiss when no such dialog is found.
     */
    override fun onDialogNegativeClick(dialog: DialogFragment, args: Bundle?, id: Int) {
        (supportFragmentManager.findFragmentByTag("launch_permissions_settings") as? CustomDialogBox)?.let {
            it.dismissIfShowing()
        }
    }

    open fun onDialogNeutralClick(dialog: DialogFragment, args: Bundle?, id: Int) {
    }

    override fun onDialogPositiveClick(dialog: DialogFragment, args: Bundle?, id: Int) {
        // 207 is the id that showLaunchSystemSettingDialog puts in the dialog arguments, so only
        // that dialog's positive button opens settings.
        if (id == 207) {
            (supportFragmentManager.findFragmentByTag("launch_permissions_settings") as CustomDialogBox).dismiss()
            // Targets this app's details page in system settings. FLAG_ACTIVITY_NO_HISTORY keeps
            // that screen out of the history once the user leaves it, and the result comes back
            // under LOCATION_SETTINGS.
            val intent: Intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                data = Uri.fromParts("package", packageName, null)
            }
            startActivityForResult(intent, LOCATION_SETTINGS)
        }
    }

    override fun onDialogDismiss(dialog: DialogFragment, args: Bundle?, id: Int) {
    }

    /**
     * A plain denial and a never-ask-again denial are recorded the same way: a REFUSED event and
     * the DENIED state, which onPostResume acts on.
     */
    override fun permissionDenied(requestCode: Int) {
        when (requestCode) {
            2 -> {
                PermissionAnalytics.trackPermissionClicked(
                    PermissionType.LOCATION,
                    PermissionStatus.REFUSED
                )
                locationPermissionState = LocationPermissionState.DENIED
            }
        }
    }

    override fun permissionDeniedNeverAskAgain(requestCode: Int) {
        when (requestCode) {
            2 -> {
                PermissionAnalytics.trackPermissionClicked(
                    PermissionType.LOCATION,
                    PermissionStatus.REFUSED
                )
                locationPermissionState = LocationPermissionState.DENIED
            }
        }
    }

    /**
     * super runs first; only request code 2 records the GRANTED state that onPostResume turns into
     * a location request.
     */
    override fun permissionGranted(requestCode: Int) {
        super.permissionGranted(requestCode)
        when (requestCode) {
            2 -> {
                PermissionAnalytics.trackPermissionClicked(
                    PermissionType.LOCATION,
                    PermissionStatus.GRANTED
                )
                locationPermissionState = LocationPermissionState.GRANTED
            }
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        if (ContactHelper.isInternationalFlowEnabled()) return
        // Runs after the permission callbacks have set the state. Each handled case resets it, so
        // a grant or denial triggers its action once.
        when (locationPermissionState) {
            LocationPermissionState.GRANTED -> {
                requestLocation()
                locationPermissionState = LocationPermissionState.RESET
            }
            LocationPermissionState.DENIED -> {
                logToAnalytics(
                    Toast.LENGTH_SHORT,
                    "Please provide location permission for hassle free delivery"
                )
                locationPermissionState = LocationPermissionState.RESET
            }
            else -> {}
        }
    }

    /**
     * Reads the current fields, so the listener, update type and configs are those from the last
     * detectLocation call; the nullable listener is passed as it stands.
     */
    private fun requestLocation() {
        DeviceLocation.startLocationUpdates(
            this,
            deviceLocationResultCallback,
            locationUpdateType,
            locationConfigs,
            isSkipCachedLocationUsage()
        )
    }

    /**
     * Also sets DeviceLocation.locationListener, so DeviceLocation and this activity point to the
     * same listener.
     */
    fun setDeviceLocationResultCallback(deviceLocationResultCallback: LocationListener) {
        this.deviceLocationResultCallback = deviceLocationResultCallback
        DeviceLocation.locationListener = deviceLocationResultCallback
    }

    /**
     * The text comes from the argument keys title, message, positive and negative. Id 207 ties the
     * positive click back to onDialogPositiveClick, and the tag lets both click handlers find the
     * dialog.
     */
    private fun showLaunchSystemSettingDialog() {
        val customDialogBox: CustomDialogBox =
            CustomDialogBox()
        val args: Bundle = Bundle()
        args.putString("title", ResourceUtils.getString(R.string.location_permission_denied))
        args.putString(
            "message",
            ResourceUtils.getString(R.string.location_perm_post_never_ask_msg)
        )
        args.putString("positive", ResourceUtils.getString(R.string.go_to_settings))
        args.putString("negative", ResourceUtils.getString(R.string.cancel))
        args.putInt("id", 207)
        // The dialog's public arguments field would take a property assignment; the fragment's own
        // arguments are what onCreateDialog reads.
        customDialogBox.setArguments(args)
        // Back presses and outside touches cannot dismiss it, so the user has to pick one of the
        // two buttons.
        customDialogBox.isCancelable = false
        // Routes the button clicks to this activity's DialogResultListener methods.
        customDialogBox.listener = this
        customDialogBox.showDialogSafely(
            supportFragmentManager,
            "launch_permissions_settings"
        )
    }


    companion object {
        /**
         * Request code for the settings screen started in onDialogPositiveClick and matched in
         * onActivityResult.
         */
        const val LOCATION_SETTINGS: Int = 111
    }

    /**
     * The chosen value's name is stored under popup_type in the permission popup analytics event.
     */
    enum class LocationPermissionPopupType {
        SYSTEM,
        CUSTOM
    }

    enum class LocationPermissionState {
        RESET,
        GRANTED,
        DENIED,
    }
}
