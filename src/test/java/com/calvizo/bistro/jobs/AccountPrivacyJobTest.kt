package com.calvizo.bistro.jobs

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import com.calvizo.consumerappsdk.ui.screens.profile.views.ProfileFragment
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The account privacy job: the profile's "Account privacy" row opens the link it builds
 * (daldelia://delete_account_privacy_page) through the app's router, a widgetized page on the
 * delete account callback's bundled page; it shows its header and the "Delete account" row, whose
 * tap opens the delete account reasons.
 */
@RunWith(AppHostRunner::class)
class AccountPrivacyJobTest {

    @Test
    fun accountPrivacyShowsItsPageAndLeadsToTheDeleteReasons() {
        val home = HomeLaunch.start()
        val link = ProfileFragment.getDeeplinkForLoginKitNav("delete_account_privacy_page", null)
        val privacy = HomeLaunch.openDeeplink(home, link)
        assertTrue("opened $privacy", privacy is CwActivity<*>)
        assertFalse("the privacy page is finishing", privacy!!.isFinishing)
        val shown = HomeLaunch.visibleTexts(privacy.window.decorView)
        assertTrue("the privacy page shows $shown", "Account privacy" in shown && "Delete account" in shown)

        rowOf(privacy.window.decorView, "Delete account")!!.performClick()
        val reasons = HomeLaunch.bringUpStarted(privacy)
        assertTrue("the row opened $reasons", reasons is CwActivity<*> && reasons !== privacy)
        assertFalse(reasons!!.isFinishing)
        val reasonsShown = HomeLaunch.visibleTexts(reasons.window.decorView)
        assertTrue("the reasons show $reasonsShown", "I'm worried about my privacy" in reasonsShown)
    }

    /** The list row that shows [text]. */
    private fun rowOf(view: View, text: String): View? = when {
        (view.parent as? View) is RecyclerView && text in HomeLaunch.visibleTexts(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rowOf(view.getChildAt(it), text) }
        else -> null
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
