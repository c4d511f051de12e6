package com.calvizo.bistro.jobs

import android.widget.EditText
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.daldelia.quickdelivery.ui.screens.eCard.ECardActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The e-card: the e-card link opens the e-card page, which loads its page from the stand-in and
 * shows the card's title over the card's message, a text the user can write on.
 */
@RunWith(AppHostRunner::class)
class ECardJobTest {

    @Test
    fun showsTheCardToWriteOn() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://e_card")
        assertTrue("opened $page", page is ECardActivity)
        assertFalse("the e-card page finished", page!!.isFinishing)
        HomeLaunch.waitUntil { "POST /v1/layout/e_card 200" in HomeLaunch.backend.requests }
        val calls = HomeLaunch.backend.requests
        assertTrue("no e-card call among $calls", "POST /v1/layout/e_card 200" in calls)
        val texts = HomeLaunch.visibleTexts(page.window.decorView)
        assertEquals("the card", listOf("A card for your gift", "Happy birthday, Asha! Enjoy the treats"), texts)
        val message = page.findViewById<EditText>(com.calvizo.bistro.R.id.edit_text)
        assertTrue("the card's message can not be written on", message.isEnabled && message.isFocusable)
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
