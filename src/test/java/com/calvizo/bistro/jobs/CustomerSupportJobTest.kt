package com.calvizo.bistro.jobs

import android.provider.Settings
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.consumerappsdk.ui.screens.support.views.CustomerSupportActivity
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The customer support job: the support link of an order opens the support screen, which opens
 * the support chat about that order; the chat takes its tokens and the order's conversation from
 * the backend and shows its messages.
 */
@RunWith(AppHostRunner::class)
class CustomerSupportJobTest {

    @Test
    fun orderSupportLinkOpensTheChatAboutTheOrder() {
        val home = HomeLaunch.start()
        // What a device has and Robolectric's does not: an installer for the app and an Android id.
        shadowOf(home.packageManager).setInstallSourceInfo(home.packageName, "com.android.vending", "com.android.vending")
        Settings.Secure.putString(home.contentResolver, Settings.Secure.ANDROID_ID, "5f2c8e10a4b7d391")

        val support = HomeLaunch.openDeeplink(home, "daldelia://customer-support-chat?order_id=7001")
        assertTrue("opened $support", support is CustomerSupportActivity)
        assertFalse(support!!.isFinishing)
        val chat = HomeLaunch.bringUpStarted(support)
        assertTrue("the support screen opened $chat", chat is ChatSDKMainActivity)
        assertFalse(chat!!.isFinishing)
        // The conversation is asked for once the chat's tokens are in (at most 20 s).
        val asked = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < asked && "POST /unified-support/api/v1/user/users/getOrCreateIssue 200" !in HomeLaunch.backend.requests) HomeLaunch.idle(1)
        val calls = HomeLaunch.backend.requests
        for (call in listOf("POST /v1/bots/support/auth/token 200", "POST /unified-support/api/v1/user/users/getOrCreateIssue 200")) {
            assertTrue("no $call among $calls", call in calls)
        }
        assertTrue("no payload token call for the order among $calls", calls.any { it.startsWith("POST /v1/bots/support/payload/token") && it.endsWith("200") })
        val greeting = HomeLaunch.backend.data.getAsJsonObject("chat").getAsJsonArray("conversations")[0].asJsonObject
            .getAsJsonArray("messages")[0].asJsonObject.getAsJsonObject("content").getAsJsonObject("data").get("content").asString
        // The messages come in the background: the looper runs until the first one shows (at most 20 s).
        val until = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < until && greeting !in HomeLaunch.visibleTexts(chat.window.decorView)) HomeLaunch.idle(1)
        val shown = HomeLaunch.visibleTexts(chat.window.decorView)
        assertTrue("the conversation does not show: $shown", greeting in shown)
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
