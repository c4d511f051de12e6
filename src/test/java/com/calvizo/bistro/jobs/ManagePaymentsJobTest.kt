package com.calvizo.bistro.jobs

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.consumerappsdk.ui.screens.profile.views.ProfileFragment
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.molecules.ZTextInputField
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
import payments.zomato.paymentkit.cards.editcard.ZomatoRenameCardActivity
import payments.zomato.paymentkit.cards.editcard.model.CardEditModel
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5

/**
 * Payment settings: the profile's payment settings (ProfileFragment.openManagePayments, what its
 * "Payment settings" row runs) go through the page's payment handler to the payment client's
 * manage page, which lists the user's saved methods from the stand-in; a tap on the saved card opens
 * its rename page, whose new name the page, loaded again, lists; the remove icon of the card removes
 * it, and the page, loaded again, no longer lists it. The remove icon of the saved bank forgets it
 * (v2/sdk/payment_pref_override), and the page, loaded again, no longer lists it.
 */
@RunWith(AppHostRunner::class)
class ManagePaymentsJobTest {

    @Test
    fun theSavedMethodsShowAndACardIsRenamedAndRemoved() {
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

        cardRow(list, "Visa card ending 4242").performClick()
        HomeLaunch.idle()
        // the started-for-result queue still holds the manage page itself, started from the profile
        val started = generateSequence { shadowOf(page).nextStartedActivityForResult }.toList()
            .firstOrNull { it.requestCode == 6 }
        assertEquals("the rename page", ZomatoRenameCardActivity::class.java.name, started?.intent?.component?.className)
        val rename = HomeLaunch.bringUpStarted(page)!!
        val field = rename.findViewById<ZTextInputField>(R.id.renamededit_text_nickname).editText!!
        assertEquals("the name to edit", "Visa card ending 4242", field.text.toString())
        field.setText("Travel card")
        rename.findViewById<ZButtonWithLoader>(R.id.renamedbutton_submit).button!!.performClick()
        waitFor { rename.isFinishing }
        assertTrue("no rename call among $calls", "POST /v2/sdk/edit_card 200" in calls)
        shadowOf(page).receiveResult(started!!.intent, shadowOf(rename).resultCode, shadowOf(rename).resultIntent)
        waitFor { calls.count { it == "POST /v2/sdk/get_payment_methods_v5 200" } == 2 }
        HomeLaunch.idle()
        println("ManagePaymentsJobTest: after the rename the page lists ${titles(list)}")
        assertTrue("the new name is not listed in ${titles(list)}", "Travel card" in titles(list) && "Visa card ending 4242" !in titles(list))

        cardRow(list, "Travel card").findViewById<View>(R.id.right_icon).performClick()
        waitFor { calls.count { it == "POST /v2/sdk/get_payment_methods_v5 200" } == 3 }
        HomeLaunch.idle()
        assertTrue("no remove call among $calls", "POST /v2/sdk/remove_card 200" in calls)
        println("ManagePaymentsJobTest: after the removal the page lists ${titles(list)}")
        assertTrue("the removed card is still listed in ${titles(list)}", "UPI" in titles(list) && "Travel card" !in titles(list))
        assertTrue("the removed card still shows", "Travel card" !in HomeLaunch.visibleTexts(page.window.decorView))

        // a UPI ID added here, outside a payment: the stand-in verifies and saves it, and the page lists it
        val upiRow = cardRow(list, "Add new UPI ID") as PaymentSnippetType2View
        upiRow.findViewById<View>(R.id.top_container).performClick()
        HomeLaunch.idle()
        upiRow.textInputField.editText!!.setText("asha@okstate")
        upiRow.findViewById<View>(R.id.button).performClick()
        waitFor { calls.count { it == "POST /v2/sdk/get_payment_methods_v5 200" } == 4 }
        HomeLaunch.idle()
        assertTrue("no verify call among $calls", "POST /v2/sdk/verify_and_save_vpa 200" in calls)
        assertTrue("the saved UPI ID is not listed in ${titles(list)}", "asha@okstate" in titles(list))

        // the saved bank's remove icon (remove_bank) forgets it
        assertTrue("the saved bank is not listed in ${titles(list)}", "City Union Bank" in titles(list))
        cardRow(list, "City Union Bank").findViewById<View>(R.id.right_icon).performClick()
        HomeLaunch.waitUntil { calls.count { it == "POST /v2/sdk/get_payment_methods_v5 200" } == 5 }
        HomeLaunch.idle()
        assertTrue("no preference call among $calls", "POST /v2/sdk/payment_pref_override 200" in calls)
        println("ManagePaymentsJobTest: after the bank's removal the page lists ${titles(list)}")
        assertTrue("the removed bank is still listed in ${titles(list)}", "City Union Bank" !in titles(list))
    }

    @Test
    fun aCardSavedWithNoNameOpensItsRenamePage() {
        val home = HomeLaunch.start()
        // the rename action's extra for a saved card with no name: Gson leaves the null name out
        val card = BaseGsonParser.getGson(AdapterFactoryTypes.APP, "payments").toJson(CardEditModel(11, "4242", null), CardEditModel::class.java)
        home.startActivity(Intent(home, ZomatoRenameCardActivity::class.java).putExtra("edit_card_request", card))
        val rename = HomeLaunch.bringUpStarted(home)!!
        assertFalse("the rename page finished", rename.isFinishing)
        assertEquals("the name to edit", "", rename.findViewById<ZTextInputField>(R.id.renamededit_text_nickname).editText!!.text.toString())
    }

    /** The fragments that [manager] holds, and theirs. */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The row of the page's list titled [title], scrolled into view. */
    private fun cardRow(list: RecyclerView, title: String): View {
        val position = titles(list).indexOf(title)
        list.scrollToPosition(position)
        HomeLaunch.idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The titles of the page's payment rows (and of the row that adds a UPI ID), in order. */
    private fun titles(list: RecyclerView): List<String?> =
        (list.adapter as UniversalAdapter).items.map { (it as? PaymentSnippetType1Data)?.titleData?.text ?: (it as? PaymentSnippetType2Data)?.titleData?.text }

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
