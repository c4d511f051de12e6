package com.calvizo.bistro.jobs

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.bistro.home.HomeActivity
import com.calvizo.consumerappsdk.location.DeviceLocation
import com.calvizo.consumerappsdk.utils.LocationHelper
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Tasks
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.TimeZone
import com.calvizo.calvizoCommonsKit.common.models.LocationListener
import com.calvizo.calvizoCommonsKit.common.models.LocationUpdateType
import com.calvizo.consumerappsdk.location.models.LocationConfigs

/**
 * The first start of a fresh install: no user signed in and no delivery address saved. The home
 * screen asks for the location permission (request 2); once it is granted and the screen resumes,
 * the device location is asked for, the fix a device gives is saved as the app's location, and
 * the config and the home feed are fetched for it, once, and the feed's items show.
 *
 * The host has no Play services, so the fused location client and the settings client are
 * stand-ins over the platform's LocationManager (Robolectric's), given to DeviceLocation as the
 * clients it would otherwise make: the settings check passes, and requested updates come from the
 * GPS provider's fixes.
 */
@RunWith(AppHostRunner::class)
class FirstRunJobTest {

    @Test
    fun firstStartAsksForLocationAndShowsTheHomeForIt() {
        // A phone in India: the app takes its domestic flow (an Indian time zone, no foreign SIM).
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        HomeLaunch.idle()
        val request = shadowOf(home).lastRequestedPermission
        assertEquals("the location permission was not asked for", 2, request?.requestCode)
        assertFalse("the config was fetched before a location", HomeLaunch.backend.requests.any { "consumerappupdate" in it })

        // The user allows the location; the screen resumes from the system's prompt.
        val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        assertArrayEquals(permissions, request!!.requestedPermissions)
        shadowOf(home.application).grantPermissions(*permissions)
        val locationManager = home.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        DeviceLocation.fusedLocationClient = fusedClient(locationManager)
        DeviceLocation.settingsClient = settingsClient()
        controller.pause()
        home.onRequestPermissionsResult(2, permissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        controller.resume()
        HomeLaunch.idle(5)

        // The device gets its fix.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 28.5677; longitude = 77.2433; accuracy = 12f; time = System.currentTimeMillis()
        })
        HomeLaunch.waitUntil { HomeLaunch.pageShown(home.window.decorView) }

        assertEquals(28.5677, LocationHelper.getCurrentLatLng().latitude, 1e-6)
        assertEquals(77.2433, LocationHelper.getCurrentLatLng().longitude, 1e-6)
        val calls = HomeLaunch.backend.requests
        assertEquals("config calls among $calls", 1, calls.count { it == "GET /v2/services/consumerappupdate 200" })
        assertTrue("no feed call among $calls", "POST /v1/layout/feed 200" in calls)
        assertFalse("the home is finishing", home.isFinishing)
        val shown = HomeLaunch.visibleTexts(home.window.decorView)
        assertEquals("the feed's items as shown: $shown", listOf("Tomatoes", "Bananas", "Whole wheat bread", "Milk"),
            shown.filter { it in setOf("Tomatoes", "Bananas", "Whole wheat bread", "Milk") })
    }

    /** A fused location client over [locationManager]: updates are the GPS provider's fixes. */
    private fun fusedClient(locationManager: LocationManager): FusedLocationProviderClient {
        val listeners = HashMap<LocationCallback, android.location.LocationListener>()
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, args ->
            when {
                method.name == "requestLocationUpdates" && args[1] is LocationCallback -> {
                    val callback = args[1] as LocationCallback
                    val listener = android.location.LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
                    listeners[callback] = listener
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, args[2] as Looper)
                    Tasks.forResult<Void>(null)
                }
                method.name == "removeLocationUpdates" && args[0] is LocationCallback -> {
                    listeners.remove(args[0])?.let { locationManager.removeUpdates(it) }
                    Tasks.forResult<Void>(null)
                }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as FusedLocationProviderClient
    }

    /** A settings client whose check finds the location settings satisfied. */
    private fun settingsClient(): SettingsClient =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SettingsClient::class.java)) { _, method, _ ->
            if (method.name != "checkLocationSettings") throw UnsupportedOperationException(method.name)
            Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(Status.RESULT_SUCCESS, null)))
        } as SettingsClient

    @Test
    fun anAccurateLocationFetchPassesOverAFixLessAccurateThanItsLimit() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        HomeLaunch.idle()
        shadowOf(home.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = home.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        DeviceLocation.fusedLocationClient = fusedClient(locationManager)
        DeviceLocation.settingsClient = settingsClient()
        // The app has been open longer than a fetch's time budget (10 s by default) when the fetch starts.
        HomeLaunch.idle(120)

        val taken = mutableListOf<Location>()
        DeviceLocation.startLocationUpdates(home, object : LocationListener {
            override fun onStart() {}
            override fun onStop() {}
            override fun onFailure() {}
            override fun onTimeout() {}
            override fun onLocationReceived(location: Location) { taken += location }
        }, LocationUpdateType.ACCURATE_LOCATION, LocationConfigs())
        HomeLaunch.idle(5)
        fun fix(meters: Float) = shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 28.5677; longitude = 77.2433; accuracy = meters; time = System.currentTimeMillis()
        })

        // A 500 m fix, right after the start, is over the 50 m limit and within the budget: passed over.
        fix(500f)
        HomeLaunch.idle(2)
        assertTrue("the 500 m fix was taken at once: ${taken.map { it.accuracy }}", taken.isEmpty())
        fix(12f)
        HomeLaunch.idle(2)
        assertEquals("the fixes taken", listOf(12f), taken.map { it.accuracy })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = HomeLaunch.startBackend()

        /** The host's own time zone, put back after the test. */
        private val hostTimeZone: TimeZone = TimeZone.getDefault()

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            HomeLaunch.stopBackend()
            TimeZone.setDefault(hostTimeZone)
        }
    }
}
