package com.calvizo.bistro.jobs

import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.consumerappsdk.ui.screens.aboutUs.AboutUsActivity
import com.daldelia.quickdelivery.config.ConfigCall
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The about-us job: the app's about-us deeplink (the profile's "About us" row) opens the about
 * page, which shows the app's version and the description that the primary config from the
 * stand-in carries (its HTML as plain styled text).
 */
@RunWith(AppHostRunner::class)
class AboutUsJobTest {

    @Test
    fun aboutUsShowsTheVersionAndTheConfigsDescription() {
        val home = HomeLaunch.start()
        assertTrue("no config call among ${HomeLaunch.backend.requests}",
            "GET /v2/services/consumerappupdate 200" in HomeLaunch.backend.requests)
        val page = HomeLaunch.openDeeplink(home, "daldelia://about-us")
        assertTrue("opened $page", page is AboutUsActivity)
        assertFalse("the page is finishing", page!!.isFinishing)
        val shown = HomeLaunch.visibleTexts(page.window.decorView)
        val description = ConfigCall.primaryConfigResponse?.appAboutUsText
        assertTrue("no description in the config", !description.isNullOrEmpty())
        assertTrue("the page shows $shown", "v${HostAppUtils.getVersionName()}" in shown &&
            description!!.replace(Regex("<[^>]+>"), "") in shown)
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
