package com.calvizo.bistro.jobs

import android.provider.Settings
import android.view.View
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.walletkit.R
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.utils.WalletDeeplinkRouter
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The wallet's KYC form: the wallet page's header button carries the "open_kyc_flow" click action
 * from the stand-in; a tap opens the generic form screen, which fetches the form from the stand-in
 * and shows its title, fields and button.
 */
@RunWith(AppHostRunner::class)
class WalletKycJobTest {

    @Test
    fun kycActionOpensTheForm() {
        val home = HomeLaunch.start()
        // What a device has and Robolectric's does not: an installer for the app and an Android id (the form's calls send them).
        shadowOf(home.packageManager).setInstallSourceInfo(home.packageName, "com.android.vending", "com.android.vending")
        Settings.Secure.putString(home.contentResolver, Settings.Secure.ANDROID_ID, "5f2c8e10a4b7d391")
        WalletDeeplinkRouter.handleDeeplink("bistro://wallet/dashboard", home, null, "QuickDelivery")
        val wallet = HomeLaunch.bringUpStarted(home)
        assertTrue("opened $wallet", wallet is ZWalletActivity)
        val button = wallet!!.findViewById<View>(R.id.header_button)
        assertTrue("no KYC button in ${HomeLaunch.visibleTexts(wallet.window.decorView)}", button.isShown)
        button.performClick()
        val form = HomeLaunch.bringUpStarted(wallet)
        assertTrue("opened $form", form is BaseGenericFormActivity)
        HomeLaunch.waitUntil { "GET /unified-support/api/v1/gw/payments/zomato_wallet/kyc_form 200" in HomeLaunch.backend.requests }
        val calls = HomeLaunch.backend.requests
        assertTrue("no form call among $calls", "GET /unified-support/api/v1/gw/payments/zomato_wallet/kyc_form 200" in calls)
        val texts = HomeLaunch.visibleTexts(form!!.window.decorView)
        println("WalletKycJobTest: the form shows $texts")
        for (shown in listOf("Complete your KYC", "Full name as on PAN", "PAN number", "Verify and continue")) {
            assertTrue("\"$shown\" does not show in $texts", shown in texts)
        }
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
