package com.calvizo.bistro.jobs

import android.webkit.WebView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.daldelia.quickdelivery.ui.screens.pdpGallery.WebAppInterface
import com.daldelia.quickdelivery.ui.screens.webView.WebViewActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URLEncoder

/**
 * The in-app web page from the program's start: daldelia://web-internal with a url and a header
 * title, opened through the app's deeplink router, is quick delivery's web view page
 * (WebViewActivity): its toolbar shows the header title and its web view loads the url, a page of
 * the stand-in, whose host the remote config lists among the app's internal web domains. The
 * actions that the page's script leaves for its dismissal run on a back press (a toast here).
 */
@RunWith(AppHostRunner::class)
class WebInternalJobTest {

    @Test
    fun webInternalLinkLoadsItsPageUnderItsHeaderTitle() {
        val home = HomeLaunch.start()
        HomeLaunch.idle()

        val url = HomeLaunch.backend.baseUrl + "web/offers"
        val link = "daldelia://web-internal?url=${URLEncoder.encode(url, "UTF-8")}&header_title=${URLEncoder.encode("Offers this week", "UTF-8")}"
        val page = HomeLaunch.openDeeplink(home, link)
        assertTrue("the link opened ${page?.javaClass}", page is WebViewActivity)
        assertFalse("the web page is finishing", page!!.isFinishing)

        val shown = HomeLaunch.visibleTexts(page.window.decorView)
        assertTrue("the header title is not shown: $shown", "Offers this week" in shown)
        val webView = page.findViewById<WebView>(com.calvizo.calvizoCommonsKit.R.id.web_view)
        assertNotNull("the page shows no web view", webView)
        assertEquals("the web view's page", url, shadowOf(webView).lastLoadedUrl)

        // The page's script hands the app its dismiss actions through the bridge the page is given
        // (Robolectric's web view runs no script); a back press closes the page and runs them.
        val bridge = shadowOf(webView).getJavascriptInterface("JsBridge") as WebAppInterface
        bridge.pageDismissActions("""[{"type": "show_toast", "data": {"message": "See you again soon"}}]""")
        page.onBackPressed()
        HomeLaunch.idle()
        assertTrue("the page is still open", page.isFinishing)
        assertEquals("the toast shown", "See you again soon", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPhoneLinkOnThePageOpensOutsideTheApp() {
        val home = HomeLaunch.start()
        HomeLaunch.idle()
        val url = HomeLaunch.backend.baseUrl + "web/offers"
        val page = HomeLaunch.openDeeplink(home, "daldelia://web-internal?url=${URLEncoder.encode(url, "UTF-8")}")!!
        val webView = page.findViewById<WebView>(com.calvizo.calvizoCommonsKit.R.id.web_view)

        val phone = "tel:1800123456"
        assertTrue("the page kept the phone link", shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, phone))
        assertEquals("the link opened outside", phone, shadowOf(page).nextStartedActivity?.dataString)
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
