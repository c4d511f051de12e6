package com.calvizo.bistro.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.consumerappsdk.ui.aerobar.v2.AeroBarManager
import com.zomato.ui.atomiclib.R
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The home's aerobar from the program's start: once the config allows the aerobar, the home asks
 * the stand-in for its bars (GET v1/aerobar) and the bar of the order on its way (order 7001,
 * packing) goes onto the aerobar's stack with the order's status and the link to its tracking;
 * the home, the stack's observer, shows it in its strip (its title in the theme's semi-bold font), and
 * a tap on the bar opens the order's tracking.
 */
@RunWith(AppHostRunner::class)
class AeroBarJobTest {

    @Test
    fun theOrderOnItsWayGoesOntoTheHomesAerobar() {
        val home = HomeLaunch.start()
        assertFalse("the home is finishing", home.isFinishing)
        val calls = HomeLaunch.backend.requests
        assertTrue("no aerobar call among $calls", "GET /v1/aerobar 200" in calls)

        val bars = AeroBarManager.dataStack.toList()
        val bar = bars.firstOrNull { it?.id == "track_order7001" }
        assertTrue("the order's bar is not on the stack: $bars", bar != null)
        assertEquals("Packing your order", bar!!.title)
        // The packing stage and the stages after it: 4 + 9 + 0 minutes.
        assertEquals("Arriving in 13 minutes", bar.subtitle)
        assertEquals("daldelia://track-order?order_id=7001&cart_id=cart-7001", bar.deeplink)
        assertTrue("the bar has no tap handler", bar.aeroBarClickListener != null)

        HomeLaunch.idle(5)
        val texts = HomeLaunch.visibleTexts(home.window.decorView)
        assertTrue("the strip does not show the bar: $texts", "Packing your order" in texts && "Arriving in 13 minutes" in texts)
        val title = HomeLaunch.allViews(home.window.decorView).first { it !is ViewGroup && HomeLaunch.visibleTexts(it) == listOf("Packing your order") }
        // The title's text type (33) has weight 600, whose font the theme names (fontFamilySemiBold).
        assertEquals("the title's font", ResourcesCompat.getFont(home, R.font.okra_semibold), (title as? TextView)?.typeface)
        generateSequence(title) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val page = HomeLaunch.bringUpStarted(home)
        assertTrue("the tap opened $page", page is CrystalActivity)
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
