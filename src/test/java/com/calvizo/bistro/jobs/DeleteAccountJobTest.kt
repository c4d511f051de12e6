package com.calvizo.bistro.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.bistro.backend.accountDeletions
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutHolder
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import com.daldelia.quickdelivery.ui.screens.deleteAccount.DeleteAccountActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The delete account job: the reasons page lists why one may leave; a chosen reason opens the
 * feedback page, which names it; the user writes why in its text field, and its delete button
 * sends the request, with the reason and that feedback, to the backend.
 */
@RunWith(AppHostRunner::class)
class DeleteAccountJobTest {

    @Test
    fun aChosenReasonLeadsToTheDeleteRequest() {
        val home = HomeLaunch.start()
        val reasons = HomeLaunch.openDeeplink(home, "daldelia://delete_account_reasons_page")
        assertTrue("opened $reasons", reasons is CwActivity<*>)
        assertFalse(reasons!!.isFinishing)
        val shown = HomeLaunch.visibleTexts(reasons.window.decorView)
        assertTrue("the reasons show $shown", "I'm worried about my privacy" in shown && "Something else" in shown)

        rowOf(reasons.window.decorView, "I'm worried about my privacy")!!.performClick()
        val feedback = HomeLaunch.bringUpStarted(reasons)
        assertTrue("the reason opened $feedback", feedback is DeleteAccountActivity)
        assertFalse(feedback!!.isFinishing)
        val feedbackShown = HomeLaunch.visibleTexts(feedback.window.decorView)
        assertTrue("the feedback page names the reason: $feedbackShown", "I'm worried about my privacy" in feedbackShown)

        // The user writes why in the page's text field; the delete request carries it.
        val field = views<TextInputLayoutHolder>(feedback.window.decorView).single()
        field.binding.inputField.inputEditText.setText("Too many notifications ")
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        rowOf(feedback.window.decorView, "Delete my account")!!.performClick()
        val deleteCall = "PATCH /v1/user/delete_user 200"
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && deleteCall !in HomeLaunch.backend.requests) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("no delete call among ${HomeLaunch.backend.requests}", deleteCall in HomeLaunch.backend.requests)
        assertEquals("I'm worried about my privacy" to "Too many notifications", HomeLaunch.backend.accountDeletions.single())
    }

    @Test
    fun aReasonWithQuotesShowsOnTheFeedbackPage() {
        val home = HomeLaunch.start()
        val feedback = HomeLaunch.openDeeplink(home, "daldelia://delete_account_feedback_page?reason=My%20%22old%22%20phone")
        assertTrue("opened $feedback", feedback is DeleteAccountActivity)
        val shown = HomeLaunch.visibleTexts(feedback!!.window.decorView)
        assertTrue("the feedback page names the reason: $shown", "My \"old\" phone" in shown)
    }

    /** The views of type [T] under [view], in the order of the view tree. */
    private inline fun <reified T : View> views(view: View): List<T> = HomeLaunch.allViews(view).filterIsInstance<T>()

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
