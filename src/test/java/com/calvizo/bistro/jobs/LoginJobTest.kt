package com.calvizo.bistro.jobs

import android.os.Looper
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.consumerappsdk.ui.screens.login.view.ActivityLogin
import com.calvizo.consumerappsdk.ui.screens.login.view.FragmentLoginOTP
import com.calvizo.consumerappsdk.ui.screens.login.view.FragmentLoginV2
import com.calvizo.preferences.PreferencesManager
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The login job's first step: a signed-out user opens the app's login deeplink (where the
 * logged-out profile's login button and every login-gated link lead), enters a phone number and
 * taps continue; the OTP screen comes up for that number and requests the code from the stand-in
 * (POST v2/accounts), which sends it.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginJobTest {

    @Test
    fun loginSendsTheOtpForTheEnteredNumber() {
        val home = HomeLaunch.start()
        // Signed out, as after a logout: the stored user's keys go (the session's "cell" is what
        // isLoggedIn reads).
        listOf("access_token", "user_id", "user_name", "cell", "country_code").forEach { PreferencesManager.getAppStoreManager().remove(it) }
        val login = HomeLaunch.openDeeplink(home, "daldelia://login")
        assertTrue("opened $login", login is ActivityLogin)
        assertFalse("the login screen is finishing", login!!.isFinishing)
        val fragment = (login as ActivityLogin).supportFragmentManager.fragments.filterIsInstance<FragmentLoginV2>().single()
        fragment.binding.phoneCard.inputPhone.setText("9876543210")
        fragment.binding.phoneCard.continueButton.performClick()
        val looper = shadowOf(Looper.getMainLooper())
        repeat(20) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val otp = login.supportFragmentManager.fragments.filterIsInstance<FragmentLoginOTP>().single()
        val calls = HomeLaunch.backend.requests
        assertTrue("no OTP request among $calls", "POST /v2/accounts 200" in calls)
        assertTrue("the OTP screen did not take the sent code", otp.isSmsSent)
        val subtitle = otp.binding.subtitleText
        assertTrue("the OTP screen names ${subtitle.text}", subtitle.isShown && "9876543210" in subtitle.text.toString())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = HomeLaunch.startBackend()

        @JvmStatic
        @AfterClass
        fun stopBackend() = HomeLaunch.stopBackend()
    }
}
