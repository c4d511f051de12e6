package com.calvizo.bistro.jobs

import android.app.Activity
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import com.daldelia.quickdelivery.ui.screens.scratchCard.ScratchCardActivity
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV3
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ScratchCardOverlayContainer
import com.zomato.ui.lib.organisms.snippets.scratchcard.RevealedStateDataContainer
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardBottomContainer
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The scratch card job from the program's start: a click action that carries a scratch card goes
 * through the click action handler of the commons tag the app registers (the support chat's),
 * which opens the detailed scratch card screen with the card under its cover. A finger scratched
 * across the cover reveals the card, and the card's success action claims its reward from the
 * backend (the stand-in). A card of version "v3" or "v2" opens the third or second screen
 * (ScratchCardLauncher): V3 runs its API call's own success action on the reveal, V2 the call.
 * A widgetized page's card whose click action is open_scratch_card opens the quick delivery
 * scratch card screen with the card's cover and offer.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScratchCardJobTest {

    @Test
    fun scratchingTheCardRevealsItAndClaimsItsReward() {
        val home = HomeLaunch.start()
        // What a device has and Robolectric's does not: an installer for the app and an Android id.
        shadowOf(home.packageManager).setInstallSourceInfo(home.packageName, "com.android.vending", "com.android.vending")
        Settings.Secure.putString(home.contentResolver, Settings.Secure.ANDROID_ID, "5f2c8e10a4b7d391")

        val card = ScratchCardDetailData(
            snippetData = ScratchSnippetData(
                id = "card-1",
                isScratched = false,
                overlayContainer = ScratchCardOverlayContainer(imageData = ImageData(url = COVER_IMAGE)),
                revealedData = RevealedStateDataContainer(titleData = TextData("50 cashback"))
            ),
            topContainer = ScratchCardBottomContainer(titleData = TextData("You won a scratch card")),
            bottomContainer = ScratchCardBottomContainer(titleData = TextData("Scratch to reveal your reward")),
            successAction = ActionItemData(
                actionType = "api_call_on_tap",
                actionData = ApiCallActionData(url = "scratchcard/claim", postBody = "{\"card_id\":\"card-1\"}")
            ),
            scratchThreshold = 40
        )
        TagRegistry.getClickActionHandler("CHAT")!!.handleClickAction(ActionItemData(actionType = "scratch_card", actionData = card), home, context = home)
        val page = HomeLaunch.bringUpStarted(home)
        assertTrue("the action opened ${page?.javaClass}", page is DetailedScratchCardActivity)
        assertFalse("the scratch card page is finishing", page!!.isFinishing)
        val cover = page.findViewById<View>(R.id.scratchView)
        assertEquals("the card's cover is not shown", View.VISIBLE, cover.visibility)
        assertTrue("the card's texts are not shown", "You won a scratch card" in HomeLaunch.visibleTexts(page.window.decorView))

        scratch(cover)
        HomeLaunch.idle()
        assertEquals("the scratched cover is still shown", View.GONE, cover.visibility)
        assertEquals("the revealed card is not shown", View.VISIBLE, page.findViewById<View>(R.id.overlayFrame).visibility)
        assertEquals("the page reports no revealed card", Activity.RESULT_OK, shadowOf(page).resultCode)
        val calls = HomeLaunch.backend.requests
        assertTrue("no claim call among $calls", "POST /unified-support/api/v1/scratchcard/claim 200" in calls)

        // A "v3" card opens the third screen, which on the reveal runs its API call's own success
        // action (here a toast); a "v2" card opens the second, which makes the call: the claim.
        val next = card.copy(
            snippetData = card.snippetData!!.copy(id = "card-2", isScratched = false, revealedData = RevealedStateDataContainer(titleData = TextData("Free delivery"))),
            topContainer = ScratchCardBottomContainer(titleData = TextData("A card for your order")),
            successAction = ActionItemData(
                actionType = "api_call_on_tap",
                actionData = ApiCallActionData(
                    url = "scratchcard/claim", postBody = "{\"card_id\":\"card-2\"}",
                    successAction = ActionItemData(actionType = "show_toast", actionData = ToastActionData(message = "Free delivery unlocked"))
                )
            ),
        )
        for (version in listOf("v3", "v2")) {
            ShadowToast.reset()
            TagRegistry.getClickActionHandler("CHAT")!!.handleClickAction(ActionItemData(actionType = "scratch_card", actionData = next.copy(scratchCardVersion = version, snippetData = next.snippetData!!.copy(isScratched = false))), home, context = home)
            val screen = HomeLaunch.bringUpStarted(home)!!
            assertEquals(if (version == "v3") DetailedScratchCardActivityV3::class.java else DetailedScratchCardActivityV2::class.java, screen.javaClass)
            assertTrue("the $version card's texts are not shown", "A card for your order" in HomeLaunch.visibleTexts(screen.window.decorView))
            val scratchView = screen.findViewById<View>(R.id.scratchview)
            assertEquals("the $version card's cover is not shown", View.VISIBLE, scratchView.visibility)
            scratch(scratchView)
            HomeLaunch.idle()
            assertEquals("the scratched $version cover is still shown", View.GONE, scratchView.visibility)
            assertEquals("the revealed $version card is not shown", View.VISIBLE, screen.findViewById<View>(R.id.revealContainer).visibility)
            assertTrue("the revealed $version card's reward is not shown", "Free delivery" in HomeLaunch.visibleTexts(screen.window.decorView))
            assertEquals("the $version page reports no revealed card", Activity.RESULT_OK, shadowOf(screen).resultCode)
            val claims = HomeLaunch.backend.requests.count { it == "POST /unified-support/api/v1/scratchcard/claim 200" }
            if (version == "v3") {
                assertEquals("the v3 card's success action did not run", "Free delivery unlocked", ShadowToast.getTextOfLatestToast())
                assertEquals("the v3 card made a claim call", 1, claims)
            } else {
                assertEquals("the v2 card made no claim call", 2, claims)
            }
        }
    }

    @Test
    fun pageCardOpensTheScratchCardWithItsOffer() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://layout?widget_layout_id=rewards")
        assertTrue("the layout page did not come up: $page", page is CwActivity<*>)
        val card = HomeLaunch.allViews(page!!.window.decorView)
            .firstOrNull { it !is ViewGroup && HomeLaunch.visibleTexts(it) == listOf("You won a scratch card") }
        assertNotNull("no scratch card in ${HomeLaunch.visibleTexts(page.window.decorView)}", card)
        generateSequence(card) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val screen = HomeLaunch.bringUpStarted(page)
        assertTrue("the card's tap opened $screen", screen is ScratchCardActivity)
        val scratchCard = screen as ScratchCardActivity
        assertEquals("the card's cover", "https://images.example/rewards/scratch_cover.png", scratchCard.scratchCardModel?.image?.url)
        HomeLaunch.waitUntil { "50 cashback" in HomeLaunch.visibleTexts(screen.window.decorView) }
        val texts = HomeLaunch.visibleTexts(screen.window.decorView)
        assertTrue("the card's offer is not shown: $texts", texts.containsAll(listOf("50 cashback", "On your next order above 199")))
        assertEquals("the card's cover is not shown", View.VISIBLE, scratchCard.binding.scratchview.visibility)
    }

    /** A finger drawn over [view] row by row, as a user scratches a card. */
    private fun scratch(view: View) {
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) = view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 0f, 0f)
        var y = 0f
        while (y < view.height) {
            var x = 0f
            while (x < view.width) {
                touch(MotionEvent.ACTION_MOVE, x, y)
                x += 20f
            }
            y += 20f
            touch(MotionEvent.ACTION_MOVE, 0f, y)
        }
        touch(MotionEvent.ACTION_UP, 0f, y)
    }

    companion object {
        /** The card's cover: a one-pixel image, as a data url. */
        private const val COVER_IMAGE =
            "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="

        @JvmStatic
        @BeforeClass
        fun startBackend() = HomeLaunch.startBackend()

        @JvmStatic
        @AfterClass
        fun stopBackend() = HomeLaunch.stopBackend()
    }
}
