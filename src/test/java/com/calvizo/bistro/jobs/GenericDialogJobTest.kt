package com.calvizo.bistro.jobs

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The generic dialog job: a page card's click action open_dialog, with a popup's data, goes
 * through ActionManager to the generic dialog (CalvizoDialogFragment), which shows the popup's
 * heading, body and button.
 */
@RunWith(AppHostRunner::class)
class GenericDialogJobTest {

    @Test
    fun pageCardOpensTheDialogWithItsPopup() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://layout?widget_layout_id=morning_picks")
        assertTrue("the layout page did not come up: $page", page is CwActivity<*>)
        val card = HomeLaunch.allViews(page!!.window.decorView)
            .firstOrNull { it !is ViewGroup && HomeLaunch.visibleTexts(it) == listOf("Why order in the morning") }
        assertNotNull("no popup card in ${HomeLaunch.visibleTexts(page.window.decorView)}", card)
        generateSequence(card) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val fragments = (page as FragmentActivity).supportFragmentManager
        HomeLaunch.waitUntil { fragments.fragments.filterIsInstance<CalvizoDialogFragment>().singleOrNull()?.dialog?.isShowing == true }
        val dialog = fragments.fragments.filterIsInstance<CalvizoDialogFragment>().singleOrNull()
        assertNotNull("no dialog among ${fragments.fragments}", dialog?.dialog)
        val shown = HomeLaunch.visibleTexts(dialog!!.dialog!!.window!!.decorView)
        assertTrue("the dialog shows $shown", shown.containsAll(listOf("Fresh every morning", "Bread and milk come in at 6 am", "Got it")))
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
