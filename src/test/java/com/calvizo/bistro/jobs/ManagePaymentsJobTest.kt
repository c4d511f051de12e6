package com.calvizo.bistro.jobs

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.consumerappsdk.ui.screens.profile.views.ProfileFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5

/**
 * Payment settings: the profile's payment settings (ProfileFragment.openManagePayments, what its
 * "Payment settings" row runs) go through the page's payment handler to the payment client's
 * manage page, which lists the user's saved methods from the stand-in; the remove icon of the saved
 * card removes it, and the page, loaded again, no longer lists it.
 */
@RunWith(AppHostRunner::class)
class ManagePaymentsJobTest {

    @Test
    fun theSavedMethodsShowAndACardIsRemoved() {
        val home = HomeLaunch.start()
        val profile = HomeLaunch.openDeeplink(home, "daldelia://profile") as FragmentActivity
        val fragment = fragments(profile.supportFragmentManager).filterIsInstance<ProfileFragment>().first()
        fragment.openManagePayments(fragment.pageId)
        waitFor { shadowOf(profile).peekNextStartedActivity() != null || shadowOf(profile.application).peekNextStartedActivity() != null }
        val page = HomeLaunch.bringUpStarted(profile)
        assertTrue("opened $page", page is PaymentsOptionsActivityV5)
        assertFalse("the manage page finished", page!!.isFinishing)
        val calls = HomeLaunch.backend.requests
        assertEquals("page calls among $calls", 1, calls.count { it == "POST /v2/sdk/get_payment_methods_v5 200" })
        val texts = HomeLaunch.visibleTexts(page.window.decorView)
        val list = HomeLaunch.allViews(page.window.decorView).filterIsInstance<RecyclerView>()
            .first { (it.adapter as? UniversalAdapter)?.items?.any { item -> item is PaymentSnippetType1Data } == true }
        println("ManagePaymentsJobTest: the page shows $texts and lists ${titles(list)}")
        assertTrue("no title in $texts", "Payment settings" in texts)
        assertTrue("the saved methods are not listed in ${titles(list)}",
            titles(list).containsAll(listOf("UPI", "Visa card ending 4242")) && "Cash on delivery" !in titles(list))

        val position = titles(list).indexOf("Visa card ending 4242")
        list.scrollToPosition(position)
        HomeLaunch.idle()
        val card = list.findViewHolderForAdapterPosition(position)!!.itemView
        card.findViewById<View>(R.id.right_icon).performClick()
        waitFor { calls.count { it == "POST /v2/sdk/get_payment_methods_v5 200" } == 2 }
        HomeLaunch.idle()
        assertTrue("no remove call among $calls", "POST /v2/sdk/remove_card 200" in calls)
        println("ManagePaymentsJobTest: after the removal the page lists ${titles(list)}")
        assertTrue("the removed card is still listed in ${titles(list)}", "UPI" in titles(list) && "Visa card ending 4242" !in titles(list))
        assertTrue("the removed card still shows", "Visa card ending 4242" !in HomeLaunch.visibleTexts(page.window.decorView))
    }

    /** The fragments that [manager] holds, and theirs. */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The titles of the page's payment rows, in order. */
    private fun titles(list: RecyclerView): List<String?> =
        (list.adapter as UniversalAdapter).items.map { (it as? PaymentSnippetType1Data)?.titleData?.text }

    /** Runs the main looper until [done], for at most 20 seconds. */
    private fun waitFor(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !done()) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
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
