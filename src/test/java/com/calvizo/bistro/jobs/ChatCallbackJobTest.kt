package com.calvizo.bistro.jobs

import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.zomato.chatsdk.activities.CallbackActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The support chat's callback job from the program's start: a unified-support callback link opens
 * the callback page, which asks the stand-in for the user's callback request (made on the first
 * ask) and shows its page: the banner, the request's status and the button that cancels it.
 */
@RunWith(AppHostRunner::class)
class ChatCallbackJobTest {

    @Test
    fun callbackLinkRequestsACallbackAndShowsItsStatus() {
        val home = HomeLaunch.start()

        val router = HomeLaunch.openDeeplink(home, "grocery://unified-support/callback?id=c1&openedSource=home")
        val page = HomeLaunch.bringUpStarted(router!!)
        assertTrue("the link opened $page", page is CallbackActivity)
        assertFalse("the callback page is finishing", page!!.isFinishing)

        // The request's page, as the stand-in's data gives it for a requested callback.
        val requested = HomeLaunch.backend.data.getAsJsonObject("chat").getAsJsonObject("callback").getAsJsonObject("requested")
        val expected = listOf(
            requested.getAsJsonObject("topBanner").getAsJsonObject("title").get("text").asString,
            requested.getAsJsonObject("callbackStatusText").get("text").asString,
            requested.getAsJsonObject("footerButton").getAsJsonObject("button").get("text").asString
        )
        // It comes from the stand-in in the background: the looper runs until it shows (at most 20 s).
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !HomeLaunch.visibleTexts(page.window.decorView).containsAll(expected)) HomeLaunch.idle(1)
        val calls = HomeLaunch.backend.requests
        assertTrue("no callback request among $calls", "POST /unified-support/api/v1/user/users/callback/getOrCreateConversation 200" in calls)
        val shown = HomeLaunch.visibleTexts(page.window.decorView)
        assertTrue("the callback's page does not show $expected: $shown", shown.containsAll(expected))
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
