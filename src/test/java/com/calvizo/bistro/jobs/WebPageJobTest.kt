package com.calvizo.bistro.jobs

import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.consumerappsdk.deeplink.DeeplinkRouter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The web page job: the app's webpage-full and web-external deeplinks (QDCustomTabModel) open
 * their url in a custom tab (a VIEW intent of the url with the custom tab's session and share
 * extras) when its host is one of the app's web domains (the remote config's
 * web_internal_domains, as the stand-in's config serves them); a url elsewhere is not
 * opened.
 */
@RunWith(AppHostRunner::class)
class WebPageJobTest {

    @Test
    fun webLinksOpenTheirUrlInACustomTab() {
        val home = HomeLaunch.start()

        val terms = "https://bistro.example/terms?lang=en"
        assertTrue(DeeplinkRouter.handleDeeplink(home, url = "daldelia://webpage-full?url=" + Uri.encode(terms), extraParams = null))
        val tab = shadowOf(home).nextStartedActivity
        assertNotNull("no custom tab started", tab)
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals(terms, tab.dataString)
        assertTrue("not a custom tab: ${tab.extras}", tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        assertEquals(CustomTabsIntent.SHARE_STATE_ON, tab.getIntExtra(CustomTabsIntent.EXTRA_SHARE_STATE, -1))

        // A url without its scheme is opened over https.
        assertTrue(DeeplinkRouter.handleDeeplink(home, url = "daldelia://web-external?web_url=" + Uri.encode("bistro.example/offers"), extraParams = null))
        assertEquals("https://bistro.example/offers", shadowOf(home).nextStartedActivity?.dataString)

        DeeplinkRouter.handleDeeplink(home, url = "daldelia://webpage-full?url=" + Uri.encode("https://elsewhere.example/"), extraParams = null)
        assertNull("a url outside the app's domains was opened", shadowOf(home).nextStartedActivity)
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
