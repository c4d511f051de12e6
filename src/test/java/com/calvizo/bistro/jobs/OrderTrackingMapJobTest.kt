package com.calvizo.bistro.jobs

import android.content.Intent
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.GoogleMapStandIn
import com.calvizo.bistro.HomeLaunch
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalActivity
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV3
import com.google.android.gms.maps.model.LatLng
import com.zomato.ui.atomiclib.atom.ZButton
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The order tracking page's map, for an order on its way: order 7002's tracking page opens through
 * the app's deeplink router, the stand-in's page carries the map snippet (widget type 302) built
 * from the order's store, delivery address and rider, the page's sticky header shows it, and its
 * map (over the renderer's stand-in, [GoogleMapStandIn]; the host has no Play services) puts a
 * marker at each of the three places. The rider's card calls the rider: its call button
 * (open_dialer with the rider's phone, which the action manager hands to the dialer) opens the
 * phone's dialer with the number.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderTrackingMapJobTest {

    @Test
    fun theMapShowsTheStoreTheAddressAndTheRider() {
        GoogleMapStandIn.install()
        val home = HomeLaunch.start()

        val page = HomeLaunch.openDeeplink(home, "daldelia://track-order?order_id=7002&cart_id=cart-7002")
        assertTrue("the tracking page did not come up: $page", page is CrystalActivity)
        HomeLaunch.waitUntil { "POST /layout/crystal_track_order_page 200" in HomeLaunch.backend.requests }
        val calls = HomeLaunch.backend.requests
        assertTrue("no tracking call among $calls", "POST /layout/crystal_track_order_page 200" in calls)
        HomeLaunch.idle(5)

        val fragment = (page as CrystalActivity).supportFragmentManager
            .findFragmentByTag(CrystalFragmentV3::class.simpleName) as CrystalFragmentV3
        val header = fragment.binding.stickyHeader
        assertEquals("Your order is on the way", header.binding.title.text.toString())
        assertEquals("Arriving in 9 minutes", header.binding.collapsedSubtitle.text.toString())
        val map = header.mapView!!.mapFragment
        assertTrue("the map is not ready", map.hasGoogleMap())
        // The store, the order's delivery address (Home) and the rider, where the data has them.
        assertEquals(LatLng(28.6289, 77.2065), map.restaurantMarker?.position)
        assertEquals(LatLng(28.6139, 77.209), map.customerMarker?.position)
        assertEquals(LatLng(28.6211, 77.2079), map.riderMarker?.position)
    }

    @Test
    fun theRiderCardCallsTheRider() {
        GoogleMapStandIn.install()
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://track-order?order_id=7002&cart_id=cart-7002")
        assertTrue("the tracking page did not come up: $page", page is CrystalActivity)

        val call = HomeLaunch.allViews(page!!.window.decorView).filterIsInstance<ZButton>().firstOrNull { it.isShown && it.text.toString() == "Call" }
        assertNotNull("no call button on ${HomeLaunch.visibleTexts(page.window.decorView)}", call)
        call!!.performClick()
        HomeLaunch.idle(1)
        val started = generateSequence { shadowOf(page.application).nextStartedActivity }.toList()
        val dial = started.firstOrNull { it.action == Intent.ACTION_DIAL }
        assertNotNull("no dialer among $started", dial)
        assertEquals("tel:+919800000042", dial!!.data.toString())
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
