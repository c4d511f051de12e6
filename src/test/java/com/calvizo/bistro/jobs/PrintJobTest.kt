package com.calvizo.bistro.jobs

import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.daldelia.quickdelivery.ui.screens.print.CalvizoPrintActivity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The print landing page: the print link opens the print activity, whose landing page loads the
 * print store's page from the stand-in and shows the upload card with the print options (the
 * sizes, the price per page of each colour mode) and its upload button, which opens the device's
 * document picker.
 */
@RunWith(AppHostRunner::class)
class PrintJobTest {

    @Test
    fun landingPageShowsThePrintOptions() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://print_landing_page")
        assertTrue("opened $page", page is CalvizoPrintActivity)
        assertFalse("the print page finished", page!!.isFinishing)
        val calls = HomeLaunch.backend.requests
        assertTrue("no landing page call among $calls", "GET /v2/print/landing_page 200" in calls)
        val texts = HomeLaunch.visibleTexts(page.window.decorView)
        println("PrintJobTest: the page shows $texts")
        val options = listOf("Sizes: A4, A3", "Black & white from \u20b93 per page", "Colour from \u20b910 per page")
        assertTrue("the print options do not show in $texts", texts.containsAll(options))
        assertTrue("no upload button in $texts", "Upload files" in texts)

        // The upload button opens the device's document picker (ACTION_OPEN_DOCUMENT), for any type.
        textView(page.window.decorView, "Upload files")!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val picker = shadowOf(page).nextStartedActivityForResult?.intent
        assertEquals("the upload button started $picker", Intent.ACTION_OPEN_DOCUMENT, picker?.action)
    }

    private fun textView(view: View, text: String): TextView? =
        (view as? TextView)?.takeIf { it.text?.toString() == text }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { textView(group.getChildAt(it), text) } }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = HomeLaunch.startBackend()

        @JvmStatic
        @AfterClass
        fun stopBackend() = HomeLaunch.stopBackend()
    }
}
