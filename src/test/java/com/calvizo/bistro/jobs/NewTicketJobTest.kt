package com.calvizo.bistro.jobs

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.bistro.R
import com.zomato.chatsdk.activities.ChatSDKDeepLinkRouter
import com.zomato.chatsdk.activities.NewTicketActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The support chat's new ticket job from the program's start: a unified-support raise-ticket link
 * goes through the app's router to ChatSDKDeepLinkRouter, which opens the new ticket screen; the
 * screen takes its tokens, the ticket form and the chat's config from the backend stand-in and
 * shows the form's header and inputs; the inputs filled and the ticket raised reach the stand-in
 * and close the screen.
 */
@RunWith(AppHostRunner::class)
class NewTicketJobTest {

    @Test
    fun raiseTicketLinkOpensTheFormWhichRaisesTheTicket() {
        val home = HomeLaunch.start()
        // What a device has and Robolectric's does not: an installer for the app and an Android id.
        shadowOf(home.packageManager).setInstallSourceInfo(home.packageName, "com.android.vending", "com.android.vending")
        Settings.Secure.putString(home.contentResolver, Settings.Secure.ANDROID_ID, "5f2c8e10a4b7d391")

        val router = HomeLaunch.openDeeplink(home, "grocery://unified-support/raise-ticket?openedSource=home")
        assertTrue("the link opened ${router?.javaClass}", router is ChatSDKDeepLinkRouter)
        val screen = HomeLaunch.bringUpStarted(router!!)
        assertTrue("the router opened $screen", screen is NewTicketActivity)
        assertFalse("the new ticket screen is finishing", screen!!.isFinishing)

        val formCall = "GET /unified-support/api/v1/user/users/form 200"
        // The form is asked for once the tokens are in (at most 20 s).
        val asked = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < asked && formCall !in HomeLaunch.backend.requests) HomeLaunch.idle(1)
        assertTrue("no $formCall among ${HomeLaunch.backend.requests}", formCall in HomeLaunch.backend.requests)
        val form = HomeLaunch.backend.data.getAsJsonObject("chat").getAsJsonObject("newTicketForm")
            .getAsJsonArray("forms")[0].asJsonObject
        val titles = form.getAsJsonArray("input_fields").map { it.asJsonObject.getAsJsonObject("title").get("text").asString }
        // The form is parsed in the background: the looper runs until its header shows (at most 20 s).
        val header = form.getAsJsonObject("header_text").get("text").asString
        val until = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < until && header !in HomeLaunch.visibleTexts(screen.window.decorView)) HomeLaunch.idle(1)
        val shown = HomeLaunch.visibleTexts(screen.window.decorView)
        for (text in titles + header) {
            assertTrue("the form's \"$text\" does not show: $shown", text in shown)
        }

        // The form filled in, one answer an input, and the ticket raised with the right footer button.
        val inputs = HomeLaunch.allViews(screen.window.decorView).filterIsInstance<EditText>()
        assertEquals("the form's inputs", titles.size, inputs.size)
        inputs.forEachIndexed { index, input -> input.setText(listOf("48213", "The milk packet arrived torn")[index]) }
        screen.findViewById<View>(R.id.right_footer_button).performClick()
        val looper = shadowOf(Looper.getMainLooper())
        val raiseCall = "POST /unified-support/api/v1/user/users/raiseTicket 200"
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && !screen.isFinishing) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("no $raiseCall among ${HomeLaunch.backend.requests}", raiseCall in HomeLaunch.backend.requests)
        assertTrue("the screen did not close once the ticket was raised", screen.isFinishing)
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
