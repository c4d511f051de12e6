package com.calvizo.bistro.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import com.calvizo.consumerappsdk.ui.screens.wallet.views.WalletActivity
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.linking.WalletGenericFormBottomSheet
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The wallet action job: on a layout page, a card whose click action is a wallet action
 * (wallet_action, operation add_money with its amount) runs through the action manager to the
 * wallet kit's client of its service type (made first, as the store makes it), which opens the
 * wallet's add money page; the page loads from the stand-in for that amount and shows the balance
 * and the button that adds it. The other operations, from the cards of another layout: show_wallet_details
 * opens the money sheet (the wallet's balance and ledger), link the sheet that links the wallet to
 * the action's number (its "Link now" posts the number, and the linked wallet's success action opens
 * the wallet page), open_settings the wallet's settings listing, claim_gift_card the claim page.
 */
@RunWith(AppHostRunner::class)
class WalletActionJobTest {

    @Test
    fun walletActionOpensAddMoneyForItsAmount() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://layout?widget_layout_id=wallet_deals")
        assertTrue("the layout page did not come up: $page", page is CwActivity<*>)
        HomeLaunch.waitUntil { "Add \u20b9500 to your wallet" in HomeLaunch.visibleTexts(page!!.window.decorView) }
        val card = HomeLaunch.allViews(page!!.window.decorView)
            .firstOrNull { it !is ViewGroup && HomeLaunch.visibleTexts(it) == listOf("Add \u20b9500 to your wallet") }
        assertNotNull("no wallet card in ${HomeLaunch.visibleTexts(page.window.decorView)}", card)
        var view: View? = card
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        HomeLaunch.idle()
        HomeLaunch.waitUntil { (shadowOf(page).peekNextStartedActivity() ?: shadowOf(page.application).peekNextStartedActivity()) != null }

        val wallet = HomeLaunch.bringUpStarted(page)
        assertTrue("the wallet action opened $wallet", wallet is ZWalletActivity)
        assertFalse("the add money page finished", wallet!!.isFinishing)
        HomeLaunch.waitUntil { "POST /gw/payments/zomato_wallet/add_money 200" in HomeLaunch.backend.requests }
        val calls = HomeLaunch.backend.requests
        assertTrue("no add money call among $calls", "POST /gw/payments/zomato_wallet/add_money 200" in calls)
        val texts = HomeLaunch.visibleTexts(wallet.window.decorView)
        println("WalletActionJobTest: the page shows $texts")
        assertEquals("the page title", "Add money", texts.firstOrNull())
        assertTrue("no balance in $texts", "Wallet balance \u20b9350" in texts)
        assertTrue("no add button for the action's amount in $texts", "Proceed to add \u20b9500" in texts)
        otherOperationsOpenTheirScreens(home)
    }

    /** The cards of the wallet_tools layout: each wallet operation opens its sheet or page. */
    private fun otherOperationsOpenTheirScreens(home: Activity) {
        val page = HomeLaunch.openDeeplink(home, "daldelia://layout?widget_layout_id=wallet_tools") as FragmentActivity
        val calls = HomeLaunch.backend.requests
        val details = sheetTexts(page, "Money details")
        assertTrue("no details sheet call among $calls", "POST /gw/payments/in/acme_money_v2/bottom_sheet 200" in calls)
        assertEquals("the details sheet", listOf("Bistro Money", "Wallet balance \u20b9350", "Refund for order #1042", "\u20b930"), details.take(4))
        clickCard(page, "Link Money")
        val linkSheet = page.supportFragmentManager.fragments.filterIsInstance<WalletGenericFormBottomSheet>().last()
        val link = HomeLaunch.visibleTexts(linkSheet.requireView())
        assertTrue("the link sheet shows $link", link.containsAll(listOf("Link Bistro Money", "9876543210", "Link now")))
        linkSheet.getSubmitButton().performClick()
        HomeLaunch.idle(30)
        assertTrue("no link call among $calls", "POST /gw/payments/in/zomato_money/link 200" in calls)
        assertFalse("the link sheet stayed", linkSheet.isAdded)
        val linked = HomeLaunch.bringUpStarted(page)
        assertTrue("the link's success action opened $linked", linked is WalletActivity)

        clickCard(page, "Money settings")
        val settings = HomeLaunch.bringUpStarted(page)
        assertTrue("the settings opened $settings", settings is GenericListingActivity)
        assertTrue("no setting in the page", "Auto top-up" in HomeLaunch.visibleTexts(settings!!.window.decorView))
        clickCard(page, "Claim a gift card")
        val claim = HomeLaunch.bringUpStarted(page)
        assertTrue("the claim opened $claim", claim is GiftCardBalanceActivity)
        assertTrue("no claim button", "Claim to wallet" in HomeLaunch.visibleTexts(claim!!.window.decorView))
    }

    /** Taps the card [title] on [page], and gives the texts of the sheet that it opened, then closes it. */
    private fun sheetTexts(page: FragmentActivity, title: String): List<String> {
        clickCard(page, title)
        val sheet = page.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        return HomeLaunch.visibleTexts(sheet.requireView()).also { sheet.dismissAllowingStateLoss() }
    }

    private fun clickCard(page: Activity, title: String) {
        var view: View? = HomeLaunch.allViews(page.window.decorView)
            .first { it !is ViewGroup && HomeLaunch.visibleTexts(it) == listOf(title) }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        HomeLaunch.idle()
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
