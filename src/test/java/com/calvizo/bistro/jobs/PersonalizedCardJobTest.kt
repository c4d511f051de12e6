package com.calvizo.bistro.jobs

import android.view.View
import android.view.ViewGroup
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.ui.snippets.personalizedCardSnippet.PersonalizedCardSnippet
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.ui.screens.personalizedCard.PersonalizedCardBottomSheet
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The personalized card: the app's personalized_card link, opened from the home through its
 * deeplink router, shows the card sheet over the home, which asks the stand-in for its page (POST
 * v1/layout/personalized_card) with the link's theme and shows the card with its two message
 * halves and its button; a message typed on the card shows its character count, and the button
 * uploads the card's image (POST v3/printing/upload/data, then PUT to the URL it gives), has it validated
 * (POST v4/printing/upload/validate) and saves the card's print config.
 */
@RunWith(AppHostRunner::class)
class PersonalizedCardJobTest {

    @Test
    fun personalizedCardSheetShowsTheCardOfTheLink() {
        val home = HomeLaunch.start()
        assertTrue("the link started an activity", HomeLaunch.openDeeplink(home, "daldelia://personalized_card?theme_id=birthday") == null)
        HomeLaunch.idle()
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<PersonalizedCardBottomSheet>().firstOrNull()
        assertNotNull("no card sheet over the home: ${home.supportFragmentManager.fragments}", sheet)
        assertTrue("no card call among ${HomeLaunch.backend.requests}", "POST /v1/layout/personalized_card 200" in HomeLaunch.backend.requests)
        val root = sheet!!.requireDialog().window!!.decorView
        val shown = HomeLaunch.visibleTexts(root)
        assertTrue("the sheet shows $shown", shown.containsAll(listOf("Write a note for your gift", "Dear ...", "Add card to gift")))
        val card = HomeLaunch.allViews(root).filterIsInstance<PersonalizedCardSnippet>().single()
        card.binding.leftImage.binding.editText.setText("Happy birthday")
        HomeLaunch.idle()
        assertTrue("the counter shows ${card.binding.counterText.text}", card.binding.counterText.text.toString() == "14/80")
        HomeLaunch.allViews(root).filterIsInstance<ZButtonWithLoader>().first { "Add card to gift" in HomeLaunch.visibleTexts(it) }.performClick()
        HomeLaunch.idle()
        val calls = HomeLaunch.backend.requests
        assertTrue("the card was not uploaded: $calls", "POST /v3/printing/upload/data 200" in calls && calls.any { it.startsWith("PUT /uploads/snippet_personalised_card_snippet") && it.endsWith(" 200") })
        // Once up, the card's file is validated (polled until the stand-in has it) and the card's
        // print config, with the card product of its print type, is saved for the gift.
        assertTrue("the card was not validated: $calls", "POST /v4/printing/upload/validate 200" in calls)
        val saved = PreferencesManager.getInstance().getString("personalised_card_print_config")
        assertTrue("the card's print config saved: $saved", "\"product_id\":7004" in saved)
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
