package com.calvizo.bistro

import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The home job from the program's start: with the backend stand-in on loopback, the app takes its
 * config from it and the home feed asks it for its page.
 */
@RunWith(AppHostRunner::class)
class HomeFeedTest {

    @Test
    fun homeFeedAsksTheBackendForItsPage() {
        val feedCall = "POST /v1/layout/feed 200"
        HomeLaunch.start { feedCall in HomeLaunch.backend.requests }
        val calls = HomeLaunch.backend.requests
        assertTrue("no config call among $calls", "GET /v2/services/consumerappupdate 200" in calls)
        assertTrue("no feed call among $calls", feedCall in calls)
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
