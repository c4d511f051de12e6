/*
 * Opens a product's page through its deeplink in the hosted app and checks what it shows. After
 * the link opens, the test checks the activity, its fragment, the backend's request log and the
 * visible texts. The companion's class hooks start the shared backend before the tests and stop it
 * after them.
 */
package com.calvizo.bistro.jobs

import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.daldelia.quickdelivery.ui.screens.pdp.PdpActivity
import com.daldelia.quickdelivery.ui.screens.pdp.PdpFragment
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The product page job: a product's deeplink (the click action of a product card) opens its
 * page, which asks the backend for that product's layout.
 */
@RunWith(AppHostRunner::class)
class PdpJobTest {

    @Test
    fun productDeeplinkOpensItsPage() {
        val home = HomeLaunch.start()
        val pdp = HomeLaunch.openDeeplink(home, "daldelia://pdp?product_id=4")
        assertTrue("opened $pdp", pdp is PdpActivity)
        assertFalse(pdp!!.isFinishing)
        val fragments = (pdp as PdpActivity).supportFragmentManager.fragments
        // A PdpFragment with a non-null view shows that the page's content was inflated, not just
        // that the activity started.
        assertTrue("no product page among $fragments", fragments.any { it is PdpFragment && it.view != null })
        val calls = HomeLaunch.backend.requests
        // Each logged request reads as method, path and status, so this entry means product 4's
        // layout was requested and answered with 200.
        assertTrue("no product call among $calls", "POST /v1/layout/product/4 200" in calls)
        val texts = HomeLaunch.visibleTexts(pdp.window.decorView)
        assertTrue("the product's page shows $texts", texts.containsAll(listOf("Milk", "Full cream milk, pasteurised.")))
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
