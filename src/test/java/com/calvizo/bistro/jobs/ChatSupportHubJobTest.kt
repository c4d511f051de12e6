package com.calvizo.bistro.jobs

import android.view.View
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.zomato.chatsdk.activities.ChatGenericListingActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The support chat's hub from the program's start: a unified-support supportHub link opens the
 * chat's generic listing, which asks the stand-in for the user's hub page and runs its go_to
 * action: the page's header shows, and its back icon leaves the hub.
 */
@RunWith(AppHostRunner::class)
class ChatSupportHubJobTest {

    @Test
    fun supportHubLinkShowsTheHubPage() {
        val home = HomeLaunch.start()
        val router = HomeLaunch.openDeeplink(home, "grocery://unified-support/supportHub?openedSource=home")
        val page = HomeLaunch.bringUpStarted(router!!)
        assertTrue("the link opened $page", page is ChatGenericListingActivity)

        val headerData = HomeLaunch.backend.data.getAsJsonObject("chat").getAsJsonObject("supportHub")
            .getAsJsonObject("header").getAsJsonObject("data")
        val expected = listOf("title", "subtitle").map { headerData.getAsJsonObject(it).get("text").asString }
        // It comes from the stand-in in the background: the looper runs until it shows (at most 20 s).
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !HomeLaunch.visibleTexts(page!!.window.decorView).containsAll(expected)) HomeLaunch.idle(1)
        val calls = HomeLaunch.backend.requests
        val shown = HomeLaunch.visibleTexts(page!!.window.decorView)
        assertTrue("no hub page request among $calls (shown: $shown)", calls.any { "support-hub/get-user-page" in it && it.endsWith(" 200") })
        assertTrue("the hub page does not show its header $expected: $shown", shown.containsAll(expected))

        // The header's back icon leaves the hub.
        page.findViewById<View>(com.zomato.chatsdk.R.id.back).performClick()
        HomeLaunch.idle(1)
        assertTrue("the back icon did not close the hub", page.isFinishing)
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
