/*
 * Drives the app through its real pages to check the generic and widgetized dialogs. Each test
 * starts the home, opens a layout page by deeplink and finds a card by its exact visible text. It
 * then clicks the nearest ancestor that has a click listener, and polls the fragment managers
 * until the dialog is up. The backend is started once for the whole class, so every test reads the
 * same request log, kept as strings of method, path and status.
 */
package com.calvizo.bistro.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.CwDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.DialogLayoutChangeListener
import org.junit.Assert.assertEquals

/**
 * The generic dialog job: a page card's click action open_dialog, with a popup's data, goes
 * through ActionManager to the generic dialog (CalvizoDialogFragment), which shows the popup's
 * heading, body and button; the dialog sits under the page, whose listener runs its button's action,
 * and a popup's auto_dismiss closes it after its time, the listener running the auto-dismiss's actions.
 * A card's open_cw_dialog_v2 opens the widgetized dialog (CwDialogFragment) on the page it carries.
 */
@RunWith(AppHostRunner::class)
class GenericDialogJobTest {

    @Test
    fun pageCardOpensTheDialogWithItsPopup() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://layout?widget_layout_id=morning_picks")
        // An `is` check on null is false, so a missing page fails here before the `!!` below runs.
        assertTrue("the layout page did not come up: $page", page is CwActivity<*>)
        // Only a leaf view whose visible texts are exactly the one title matches; a title split
        // across views or with extra text finds nothing.
        val card = HomeLaunch.allViews(page!!.window.decorView)
            .firstOrNull { it !is ViewGroup && HomeLaunch.visibleTexts(it) == listOf("Why order in the morning") }
        assertNotNull("no popup card in ${HomeLaunch.visibleTexts(page.window.decorView)}", card)
        // The sequence climbs from the card through its parents and stops at the first non-View
        // parent; `first` throws if no ancestor has a click listener.
        generateSequence(card) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val dialog = shownDialog(page)
        assertNotNull("no dialog among ${(page as FragmentActivity).supportFragmentManager.fragments}", dialog?.dialog)
        val shown = HomeLaunch.visibleTexts(dialog!!.dialog!!.window!!.decorView)
        // `containsAll` ignores order and extra texts, so further labels in the dialog do not fail
        // the check.
        assertTrue("the dialog shows $shown", shown.containsAll(listOf("Fresh every morning", "Bread and milk come in at 6 am", "Got it")))
    }

    @Test
    fun dialogButtonRunsItsAction() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://layout?widget_layout_id=evening_picks")
        assertTrue("the layout page did not come up: $page", page is CwActivity<*>)
        val card = HomeLaunch.allViews(page!!.window.decorView)
            .firstOrNull { it !is ViewGroup && HomeLaunch.visibleTexts(it) == listOf("Plan tomorrow's breakfast") }
        assertNotNull("no popup card in ${HomeLaunch.visibleTexts(page.window.decorView)}", card)
        generateSequence(card) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val dialog = shownDialog(page)
        assertNotNull("no dialog among ${(page as FragmentActivity).supportFragmentManager.fragments}", dialog?.dialog)
        // `first` throws rather than failing an assertion if no ZButton carries exactly this text.
        val button = HomeLaunch.allViews(dialog!!.dialog!!.window!!.decorView).first { it is ZButton && it.text.toString() == "See breakfast" }
        button.performClick()

        // The activity that the button's action started from the page; the check below fails if
        // nothing was started.
        val linked = HomeLaunch.bringUpStarted(page)
        assertTrue("the dialog's button opened $linked", linked is CwActivity<*>)
        HomeLaunch.waitUntil { "Breakfast" in HomeLaunch.visibleTexts(linked!!.window.decorView) }
        // The log entry holds the status, so a call that answered anything other than 200 does not
        // count.
        assertTrue("no layout call for the button's link", "POST /v1/layout/breakfast 200" in HomeLaunch.backend.requests)
    }

    @Test
    fun dialogClosesByItselfAndRunsItsDismissActions() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://layout?widget_layout_id=night_picks")
        assertTrue("the layout page did not come up: $page", page is CwActivity<*>)
        val card = HomeLaunch.allViews(page!!.window.decorView)
            .firstOrNull { it !is ViewGroup && HomeLaunch.visibleTexts(it) == listOf("Before you sleep") }
        assertNotNull("no popup card in ${HomeLaunch.visibleTexts(page.window.decorView)}", card)
        generateSequence(card) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        // Its time up (auto_dismiss), the dialog closes and runs its actions: their link opens its page.
        val dialog = shownDialog(page)
        assertNotNull("no dialog among ${(page as FragmentActivity).supportFragmentManager.fragments}", dialog?.dialog)
        // A dialog that is gone counts as closed, since `!= true` also holds for null.
        HomeLaunch.waitUntil { dialog!!.dialog?.isShowing != true }
        // The assertion repeats the wait's condition, so the test fails here if the wait ended
        // with the dialog still up.
        assertFalse("the dialog did not close", dialog!!.dialog?.isShowing == true)
        val linked = HomeLaunch.bringUpStarted(page)
        assertTrue("the dialog's dismiss opened $linked", linked is CwActivity<*>)
        HomeLaunch.waitUntil { "Breakfast" in HomeLaunch.visibleTexts(linked!!.window.decorView) }
        assertTrue("no layout call for the dismiss link", "POST /v1/layout/breakfast 200" in HomeLaunch.backend.requests)
    }

    @Test
    fun pageCardOpensTheWidgetizedDialogOnItsPage() {
        val home = HomeLaunch.start()
        // A direct cast, so a page that is not a FragmentActivity throws a ClassCastException
        // instead of giving the assertion message used in the other tests.
        val page = HomeLaunch.openDeeplink(home, "daldelia://layout?widget_layout_id=morning_picks") as FragmentActivity
        val card = HomeLaunch.allViews(page.window.decorView)
            .firstOrNull { it !is ViewGroup && HomeLaunch.visibleTexts(it) == listOf("How we keep it fresh") }
        assertNotNull("no dialog card in ${HomeLaunch.visibleTexts(page.window.decorView)}", card)
        generateSequence(card) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        // open_cw_dialog_v2 carries its page: the widgetized dialog shows it without asking for it.
        var shown = emptyList<String>()
        // `singleOrNull` gives null while there are none or several widgetized dialogs, so polling
        // goes on until exactly one shows the text. `shown` keeps the last texts read, for the
        // message below.
        HomeLaunch.waitUntil {
            val dialog = page.supportFragmentManager.fragments.filterIsInstance<CwDialogFragment<*>>().singleOrNull()
            shown = dialog?.dialog?.window?.decorView?.let { HomeLaunch.visibleTexts(it) }.orEmpty()
            "Kept cold all the way" in shown
        }
        assertTrue("the dialog shows $shown", shown.containsAll(listOf("Fresh from the farm", "Kept cold all the way")))
    }

    /** The generic dialog that the page shows, among its fragments and theirs, once it is up. */
    private fun shownDialog(page: Activity): CalvizoDialogFragment? {
        // A lambda, so each call reads the fragments afresh; it also searches one level of child
        // fragments, where the dialog may sit under a page fragment.
        val dialogs = {
            (page as FragmentActivity).supportFragmentManager.fragments
                .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<CalvizoDialogFragment>()
        }
        // The dialog counts as up only when exactly one generic dialog is found and its window is
        // showing.
        HomeLaunch.waitUntil { dialogs().singleOrNull()?.dialog?.isShowing == true }
        return dialogs().singleOrNull()
    }

    /**
     * The widgetized dialog's layout listener, run on its content's first layout with a height,
     * caps the content at that height less the outer view above it and the content's top margin.
     */
    @Test
    fun aWidgetizedDialogsLayoutListenerCapsItsContentsHeight() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://layout?widget_layout_id=morning_picks") as FragmentActivity
        val card = HomeLaunch.allViews(page.window.decorView)
            .first { it !is ViewGroup && HomeLaunch.visibleTexts(it) == listOf("How we keep it fresh") }
        generateSequence(card) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // `single` throws if there is not exactly one widgetized dialog.
        fun dialog() = page.supportFragmentManager.fragments.filterIsInstance<CwDialogFragment<*>>().single()
        HomeLaunch.waitUntil { "Kept cold all the way" in HomeLaunch.visibleTexts(dialog().dialog!!.window!!.decorView) }

        val dialog = dialog()
        val container = dialog.binding.fragmentContainer
        val topMargin = (container.layoutParams as ConstraintLayout.LayoutParams).topMargin
        // The outer view is the media if the dialog has one, else the icon, else nothing, which
        // matches the rule the listener is checked against.
        val outer = when {
            dialog.hasOuterMedia() -> dialog.binding.outerMedia.height
            dialog.hasOuterIcon() -> dialog.binding.outerIcon.height
            else -> 0
        }
        // Called directly with all-zero bounds, and 1000 given as the height. For example, with an
        // outer view 120 high and a top margin of 24, the expected cap is 1000 - 120 - 24 = 856.
        DialogLayoutChangeListener(dialog, 1000).onLayoutChange(container, 0, 0, 0, 0, 0, 0, 0, 0)
        assertEquals(1000 - outer - topMargin, (container.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxHeight)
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
