package com.calvizo.bistro.jobs

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.bistro.home.HomeActivity
import com.calvizo.consumerappsdk.databinding.FragmentLoginV2Binding
import com.calvizo.consumerappsdk.databinding.LayoutPhoneCardBinding
import com.calvizo.consumerappsdk.ui.screens.login.view.ActivityLogin
import com.calvizo.consumerappsdk.ui.screens.login.view.FragmentLoginOTP
import com.calvizo.consumerappsdk.ui.screens.login.view.FragmentLoginV2
import com.calvizo.consumerappsdk.ui.screens.wallet.views.WalletActivity
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.config.userstate.AppUserState
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The login job: the signed-in user signs out through the app's own logout (which opens the home
 * afresh, signed out), opens the app's login deeplink (where the logged-out profile's login
 * button and every login-gated link lead), enters a registered phone number and taps continue;
 * the OTP screen comes up for that number and requests the code from the stand-in (POST
 * v2/accounts), which sends it. A wrong code is refused and the user told ("Verification
 * failed"); then the user types the sent code, the app verifies it (POST
 * v2/accounts/verify/phone/code), stores the verified user (whose id the analytics events carry)
 * and closes the login.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// By name: the first test's logout opens the home afresh only in the class's first app start (the
// app's statics stay in the class's sandbox between tests).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class LoginJobTest {

    @Test
    fun loginVerifiesTheSentCodeAndStoresTheUser() {
        val home = HomeLaunch.start()
        // Signed out through the app's own logout: the server call, then the local teardown (the
        // stored user goes and the home is set up again for a signed-out user).
        val looper = shadowOf(Looper.getMainLooper())
        val logout = CoroutineScope(Dispatchers.Main).async { AppUserState.logoutUser() }
        for (step in 1..100) {
            if (logout.isCompleted) break
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("the logout did not succeed", logout.isCompleted && logout.getCompleted())
        assertFalse("still signed in after the logout", AppUserState.isLoggedIn())
        // The logout opens the home afresh for the signed-out user; it loads its page again.
        val signedOutHome = HomeLaunch.bringUpStarted(home)
        assertTrue("the logout opened $signedOutHome", signedOutHome is HomeActivity && !signedOutHome.isFinishing)
        assertTrue("the signed-out home shows no page", HomeLaunch.pageShown(signedOutHome!!.window.decorView))
        val (login, otp) = askForCode(signedOutHome)
        HomeLaunch.waitUntil { "POST /v2/accounts/logout 200" in HomeLaunch.backend.requests }
        val calls = HomeLaunch.backend.requests
        assertTrue("no logout call among $calls", "POST /v2/accounts/logout 200" in calls)
        assertTrue("no OTP request among $calls", "POST /v2/accounts 200" in calls)
        assertTrue("the OTP screen did not take the sent code", otp.isSmsSent)
        val subtitle = otp.binding.subtitleText
        assertTrue("the OTP screen names ${subtitle.text}", subtitle.isShown && REGISTERED_PHONE in subtitle.text.toString())
        // A wrong code first: the stand-in refuses it and the user is told; the screen stays.
        WRONG_CODE.forEach { otp.binding.otpInput.append(it.toString()) }
        HomeLaunch.waitUntil { "Verification failed" in HomeLaunch.visibleTexts(login.window.decorView) }
        val refused = HomeLaunch.visibleTexts(login.window.decorView)
        assertTrue("the refused code was not told: $refused", "Verification failed" in refused)
        assertFalse("the login closed on a refused code", login.isFinishing)
        // The user clears it and types the code the stand-in sent, digit by digit; the last digit
        // verifies it.
        otp.binding.otpInput.setText("")
        SENT_CODE.forEach { otp.binding.otpInput.append(it.toString()) }
        HomeLaunch.waitUntil { "POST /v2/accounts/verify/phone/code 200" in HomeLaunch.backend.requests && PreferencesManager.getString("user_name") == "Asha" && login.isFinishing }
        assertTrue("no code check among ${HomeLaunch.backend.requests}", "POST /v2/accounts/verify/phone/code 200" in HomeLaunch.backend.requests)
        val token = PreferencesManager.getString("access_token")
        assertTrue("the access token stored: $token", token.startsWith("token-7-"))
        assertEquals(REGISTERED_PHONE, PreferencesManager.getString("cell"))
        assertEquals("Asha", PreferencesManager.getString("user_name"))
        // The analytics events name the verified user: the payload common to Jumbo's events reads its stored id.
        assertEquals("7", JumboHelper.buildCommonPayload(Jumbo.config).optString("user_id"))
        assertTrue("the login screen did not close after the verified code", login.isFinishing)
    }

    /**
     * The wallet of the user who logs in: the verified user's wallet id (the stand-in's user
     * carries one) is stored, and the wallet page (bistro://wallet) loads that wallet's history.
     */
    @Test
    fun theWalletPageLoadsTheLoggedInUsersWallet() {
        val home = HomeLaunch.start()
        val logout = CoroutineScope(Dispatchers.Main).async { AppUserState.logoutUser() }
        HomeLaunch.waitUntil { logout.isCompleted }
        val signedOutHome = HomeLaunch.bringUpStarted(home) ?: home
        val (login, otp) = askForCode(signedOutHome)
        SENT_CODE.forEach { otp.binding.otpInput.append(it.toString()) }
        HomeLaunch.waitUntil { login.isFinishing }
        val wallet = HomeLaunch.openDeeplink(signedOutHome, "bistro://wallet")
        assertTrue("opened $wallet", wallet is WalletActivity)
        val calls = HomeLaunch.backend.requests
        assertTrue("the wallet page did not load wallet $WALLET_ID: $calls", "GET /v2/wallet/$WALLET_ID/history 200" in calls)
    }

    /**
     * Login with the sister app: its account provider holds its signed-in user's login token, so
     * the login offers "Login with zomato"; a tap verifies that token (POST
     * v2/accounts/verify/phone/zomato) and the app stores the token's user and closes the login.
     */
    @Test
    fun loginWithTheSisterAppsTokenStoresItsUser() {
        val (login, card) = openSisterAppLogin()
        assertTrue("no sister app login: ${HomeLaunch.visibleTexts(card.root)}", "Login with zomato" in HomeLaunch.visibleTexts(card.root))
        card.loginButtonBackground.performClick()
        HomeLaunch.waitUntil { login.isFinishing }
        assertTrue("no token check among ${HomeLaunch.backend.requests}", "POST /v2/accounts/verify/phone/zomato 200" in HomeLaunch.backend.requests)
        assertEquals("Asha", PreferencesManager.getString("user_name"))
        assertTrue("the login did not close after the verified token", login.isFinishing)
    }

    /**
     * A token check that fails (the server can't be reached once the login shows; it runs last,
     * as it stops the stand-in): the view model's error handler tells the screen, which says to
     * try again, stops the button's loader and falls back to the phone login.
     */
    @Test
    fun tokenCheckWithoutTheServerFallsBackToThePhoneLogin() {
        val (login, card) = openSisterAppLogin()
        HomeLaunch.backend.close()
        card.loginButtonBackground.performClick()
        HomeLaunch.waitUntil { ShadowToast.getTextOfLatestToast() != null && !card.loginButtonBackground.isShown }
        assertEquals("Error try again", ShadowToast.getTextOfLatestToast())
        assertFalse("the loader still shows", card.pbLoginButton.isShown)
        assertFalse("the sister app login still shows", card.loginButtonBackground.isShown)
        assertTrue("no phone login after the failed check", card.continueButton.isShown)
        assertFalse("the login closed on a failed check", login.isFinishing)
    }

    /**
     * Login with the Calvizo app: installed, its user data provider holds its signed-in user's
     * number and token, so the login offers "Login with calvizo" for the masked number first; a
     * tap verifies that token (POST v2/accounts/login_with_calvizo) and the app stores its user.
     */
    @Test
    fun loginWithTheCalvizoAppsUserStoresItsUser() {
        val app = RuntimeEnvironment.getApplication()
        val calvizo = app.getString(com.calvizo.consumerappsdk.R.string.package_name_calvizo)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = calvizo
            activities = arrayOf(ActivityInfo().apply { packageName = calvizo; name = "$calvizo.Main" })
        })
        val (login, screen) = openLoginWith(CalvizoAppUser::class.java, "com.daldelia.customerapp.CalvizoUserDataContentProvider")
        val card = screen.thirdPartyCard
        HomeLaunch.waitUntil { card.loginButtonBackground.isShown }
        val shown = HomeLaunch.visibleTexts(card.root)
        assertTrue("no Calvizo login: $shown", "Login with calvizo" in shown && "XXXXXX0000" in shown)
        card.loginButtonBackground.performClick()
        HomeLaunch.waitUntil { login.isFinishing }
        assertTrue("no token check among ${HomeLaunch.backend.requests}", "POST /v2/accounts/login_with_calvizo 200" in HomeLaunch.backend.requests)
        assertEquals("Asha", PreferencesManager.getString("user_name"))
    }

    /** The sister app's login opened, signed out, once it offers its button: the login screen and its phone card. */
    private fun openSisterAppLogin(): Pair<ActivityLogin, LayoutPhoneCardBinding> {
        val (login, screen) = openLoginWith(SisterAppAccount::class.java, "in.zomato.consumer.contentprovider.CustomerAccountProvider")
        HomeLaunch.waitUntil { screen.phoneCard.loginButtonBackground.isShown }
        return login to screen.phoneCard
    }

    /**
     * Signed out, with [provider] as another app's account provider at [authority], the login
     * deeplink opened: the login screen and its views.
     */
    private fun openLoginWith(provider: Class<out ContentProvider>, authority: String): Pair<ActivityLogin, FragmentLoginV2Binding> {
        val home = HomeLaunch.start()
        val logout = CoroutineScope(Dispatchers.Main).async { AppUserState.logoutUser() }
        HomeLaunch.waitUntil { logout.isCompleted }
        val signedOutHome = HomeLaunch.bringUpStarted(home) ?: home
        Robolectric.setupContentProvider(provider, authority)
        val login = HomeLaunch.openDeeplink(signedOutHome, "daldelia://login") as ActivityLogin
        return login to login.supportFragmentManager.fragments.filterIsInstance<FragmentLoginV2>().single().binding
    }

    /** The Calvizo app's user data provider: its signed-in user's number and login token (backend-data.json "login"). */
    class CalvizoAppUser : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf("phone_number", "access_token")).apply { addRow(arrayOf(REGISTERED_PHONE, "ct-asha-1")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** The sister app's account provider: its signed-in user's login token (backend-data.json "login"). */
    class SisterAppAccount : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf("token")).apply { addRow(arrayOf("zt-asha-1")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * The login deeplink opened from [home], the registered number entered and continued: the
     * login screen and its OTP screen, once the code is sent.
     */
    private fun askForCode(home: Activity): Pair<ActivityLogin, FragmentLoginOTP> {
        val login = HomeLaunch.openDeeplink(home, "daldelia://login")
        assertTrue("opened $login", login is ActivityLogin)
        assertFalse("the login screen is finishing", login!!.isFinishing)
        val fragment = (login as ActivityLogin).supportFragmentManager.fragments.filterIsInstance<FragmentLoginV2>().single()
        fragment.binding.phoneCard.inputPhone.setText(REGISTERED_PHONE)
        fragment.binding.phoneCard.continueButton.performClick()
        HomeLaunch.waitUntil { login.supportFragmentManager.fragments.filterIsInstance<FragmentLoginOTP>().single().isSmsSent }
        return login to login.supportFragmentManager.fragments.filterIsInstance<FragmentLoginOTP>().single()
    }

    companion object {
        /** The registered user's number and the code the stand-in sends (backend-data.json "login"). */
        private const val REGISTERED_PHONE = "9999900000"
        private const val SENT_CODE = "2580"
        private const val WRONG_CODE = "1111"

        /** The registered user's wallet id (backend-data.json "login"). */
        private const val WALLET_ID = 41

        @JvmStatic
        @BeforeClass
        fun startBackend() = HomeLaunch.startBackend()

        @JvmStatic
        @AfterClass
        fun stopBackend() = HomeLaunch.stopBackend()
    }
}
