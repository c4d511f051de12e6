package com.calvizo.bistro.jobs

import android.provider.Settings
import android.view.View
import com.calvizo.bistro.AppHostRunner
import com.airbnb.lottie.LottieAnimationView
import com.calvizo.bistro.HomeLaunch
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.genericsnippetslist.GenericSuccessPage
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.GenericSuccessPageUIConfig
import com.zomato.ui.lib.data.action.OpenGenericSuccessPageData
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The generic success page job from the program's start: a click action that opens a success page
 * goes through the click action handler of the commons tag the app registers (the support
 * chat's), which starts GenericSuccessPage. The page plays its animation, fetched from the
 * backend (the stand-in), with its title over it; once the animation is over it runs its success
 * action (here a reward's claim at the backend) and closes.
 */
@RunWith(AppHostRunner::class)
class SuccessPageJobTest {

    @Test
    fun successPagePlaysItsAnimationThenRunsItsAction() {
        val home = HomeLaunch.start()
        // What a device has and Robolectric's does not: an installer for the app and an Android id.
        shadowOf(home.packageManager).setInstallSourceInfo(home.packageName, "com.android.vending", "com.android.vending")
        Settings.Secure.putString(home.contentResolver, Settings.Secure.ANDROID_ID, "5f2c8e10a4b7d391")

        val success = OpenGenericSuccessPageData(
            startUIConfig = GenericSuccessPageUIConfig(
                animationData = AnimationData(url = HomeLaunch.backend.baseUrl + "animations/order_success.json"),
                title = TextData("Reward unlocked")
            ),
            successActionItemData = ActionItemData(
                actionType = "api_call_on_tap",
                actionData = ApiCallActionData(url = "scratchcard/claim", postBody = "{\"card_id\":\"card-2\"}")
            )
        )
        TagRegistry.getClickActionHandler("CHAT")!!.handleClickAction(
            ActionItemData(actionType = "open_generic_success_page", actionData = success), home, context = home
        )
        val page = HomeLaunch.bringUpStarted(home)
        assertTrue("the action opened ${page?.javaClass}", page is GenericSuccessPage)
        // What a device does and Robolectric does not: the window manager makes the started page's
        // window visible, so the animation in it plays.
        page!!.window.decorView.viewRootImpl.dispatchAppVisibility(true)
        HomeLaunch.idle(40)

        val calls = HomeLaunch.backend.requests.toList()
        val animationCall = calls.indexOf("GET /animations/order_success.json 200")
        assertTrue("no animation call among $calls", animationCall >= 0)
        val shown = HomeLaunch.visibleTexts(page.window.decorView)
        assertTrue("the page's title is not shown: $shown", "Reward unlocked" in shown)
        val animation = page.findViewById<LottieAnimationView>(R.id.start_animation)
        assertEquals("the animation did not play to its end", 1f, animation.progress, 0f)
        assertEquals("the played animation is still shown", View.GONE, animation.visibility)
        val claimCall = calls.indexOf("POST /unified-support/api/v1/scratchcard/claim 200")
        assertTrue("the success action made no claim call after the animation: $calls", claimCall > animationCall)
        assertTrue("the success page did not close after its animation", page.isFinishing)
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
