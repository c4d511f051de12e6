package com.calvizo.bistro.jobs

import android.webkit.WebView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.zomato.android.zcommons.webview.ui.ZPLWebViewActivity
import com.zomato.chatsdk.utils.helpers.DowntimeWebViewLauncher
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
 * The commons web view job from the program's start: when support is down, the support chat opens
 * its downtime form through DowntimeWebViewLauncher, which starts the commons web view
 * (ZPLWebViewActivity); the page's web view loads the form's url with the order it is about.
 * Back on a later page of the form goes back a page in the web view, not out of the form.
 */
@RunWith(AppHostRunner::class)
class CommonsWebViewJobTest {

    @Test
    fun downtimeFormOpensInTheCommonsWebView() {
        val home = HomeLaunch.start()
        DowntimeWebViewLauncher.openOsDowntimeForm(home, "order-1")
        val page = HomeLaunch.bringUpStarted(home)
        assertTrue("the launcher opened ${page?.javaClass}", page is ZPLWebViewActivity)
        assertFalse("the web view page is finishing", page!!.isFinishing)

        val webView = page.findViewById<WebView>(com.zomato.android.zcommons.R.id.zomato_web_view)
        assertNotNull("the page shows no web view", webView)
        val loaded = shadowOf(webView).lastLoadedUrl
        assertTrue("the web view loaded $loaded", loaded != null && loaded.startsWith("https://www.food-portal.example/os-lite?") &&
            "\"conversationId\":\"order-1\"" in loaded)
    }

    @Test
    fun backOnALaterPageOfTheFormGoesBackToTheForm() {
        val home = HomeLaunch.start()
        DowntimeWebViewLauncher.openOsDowntimeForm(home, "order-1")
        val page = HomeLaunch.bringUpStarted(home) as ZPLWebViewActivity
        val webView = page.findViewById<WebView>(com.zomato.android.zcommons.R.id.zomato_web_view)
        val form = shadowOf(webView).lastLoadedUrl
        // A link of the form to its next page, which the web view opens itself (the app's own site).
        val next = "https://www.food-portal.example/os-lite/details"
        webView.loadUrl(next)
        // What a device's web view does and Robolectric's does not: it keeps the pages it opened.
        shadowOf(webView).pushEntryToHistory(form)
        shadowOf(webView).pushEntryToHistory(next)

        page.onBackPressed()
        HomeLaunch.idle(1)
        assertFalse("back closed the form's page", page.isFinishing)
        assertEquals("back did not go back in the web view", 1, shadowOf(webView).goBackInvocations)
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
