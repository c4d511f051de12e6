package com.calvizo.bistro.jobs

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.daldelia.quickdelivery.ui.screens.pdp.PdpActivity
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryActivity
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The product gallery job: from a product's page, a tap on an image of its carousel (a
 * show_gallery action) opens daldelia://pdp_gallery with the product's images as gallery_data; the
 * gallery pages through them from the tapped one, over a strip of thumbnails.
 */
@RunWith(AppHostRunner::class)
class PdpGalleryJobTest {

    @Test
    fun carouselTapOpensTheGallery() {
        val home = HomeLaunch.start()
        val pdp = HomeLaunch.openDeeplink(home, "daldelia://pdp?product_id=4")
        assertTrue("opened $pdp", pdp is PdpActivity)
        // The product's image carousel, swiped to its second image, which is then tapped.
        val carousel = HomeLaunch.allViews(pdp!!.window.decorView).filterIsInstance<EnhancedViewPager>().single()
        assertEquals("the carousel's images", 3, carousel.adapter?.count)
        carousel.setCurrentItem(1, false)
        HomeLaunch.idle(5)
        val page = (0 until carousel.childCount).map(carousel::getChildAt).single { it.left - carousel.scrollX in 0 until carousel.width }
        page.performClick()
        val gallery = HomeLaunch.bringUpStarted(pdp)
        assertTrue("opened $gallery", gallery is PdpGalleryActivity)
        assertFalse(gallery!!.isFinishing)
        val fragment = (gallery as PdpGalleryActivity).supportFragmentManager.fragments.filterIsInstance<PdpGalleryFragment>().single()
        val views = HomeLaunch.allViews(fragment.requireView())
        val pager = views.filterIsInstance<ViewPager2>().single()
        assertEquals(3, pager.adapter?.itemCount)
        assertEquals("opens on the tapped image", 1, pager.currentItem)
        val thumbnails = views.filterIsInstance<RecyclerView>().first { it.parent !== pager }
        assertTrue("thumbnails shown", thumbnails.isShown && thumbnails.adapter?.itemCount == 3)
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
