package com.calvizo.bistro.jobs

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.TextView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.bistro.home.HomeActivity
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.deprecated.CustomDialogBox
import com.calvizo.consumerappsdk.ui.base.BaseLocationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

/**
 * The home after the location prompt was refused once: a start with no saved location asks for
 * the device location, and as the host reports a rationale due for the location permission, the
 * home shows its dialog that leads to the app's settings (CustomDialogBox) instead of the system
 * prompt. The dialog shows its title, message and buttons; its cancel closes it and the home stays;
 * on the next start its "Go to settings" closes it and opens the app's details in the settings for
 * a result.
 */
@RunWith(AppHostRunner::class)
class LocationDeniedJobTest {

    @Test
    fun theHomeOffersTheSettingsWhenTheLocationWasRefusedOnce() {
        // A phone in India (the app's domestic flow) whose user refused the location prompt once.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        val application = RuntimeEnvironment.getApplication()
        listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).forEach {
            shadowOf(application.packageManager).setShouldShowRequestPermissionRationale(it, true)
        }
        val first = Robolectric.buildActivity(HomeActivity::class.java).setup()
        HomeLaunch.idle()
        val home = first.get()
        assertNull("the system prompt was shown", shadowOf(home).lastRequestedPermission)
        val dialog = home.supportFragmentManager.findFragmentByTag("launch_permissions_settings") as CustomDialogBox
        val window = dialog.dialog!!.window!!.decorView
        val texts = HomeLaunch.visibleTexts(window)
        println("LocationDeniedJobTest: the dialog shows $texts")
        assertTrue("the dialog's texts in $texts", texts.containsAll(listOf(
            home.getString(R.string.location_permission_denied), home.getString(R.string.location_perm_post_never_ask_msg),
            home.getString(R.string.go_to_settings), home.getString(R.string.cancel))))

        // Cancel closes the dialog; the home stays.
        window.findViewById<TextView>(R.id.btn_negative).performClick()
        HomeLaunch.idle()
        assertNull("the dialog did not close", home.supportFragmentManager.findFragmentByTag("launch_permissions_settings"))
        assertFalse("the home is finishing", home.isFinishing)
        first.pause().stop().destroy()

        // The next start asks again; "Go to settings" opens the app's details in the settings.
        val home2 = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        HomeLaunch.idle()
        val dialog2 = home2.supportFragmentManager.findFragmentByTag("launch_permissions_settings") as CustomDialogBox
        dialog2.dialog!!.window!!.decorView.findViewById<TextView>(R.id.btn_positive).performClick()
        HomeLaunch.idle()
        assertNull("the dialog did not close", home2.supportFragmentManager.findFragmentByTag("launch_permissions_settings"))
        val settings = shadowOf(home2).nextStartedActivityForResult
        assertEquals(BaseLocationActivity.LOCATION_SETTINGS, settings?.requestCode)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        assertEquals(Uri.fromParts("package", home2.packageName, null), settings.intent.data)
        assertTrue(settings.intent.flags and Intent.FLAG_ACTIVITY_NO_HISTORY != 0)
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
