package com.calvizo.bistro.jobs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.bistro.R
import com.google.gson.JsonObject
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.activities.ChatFormBottomSheetFragment
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.activities.TextInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.WebViewActivity
import com.zomato.chatsdk.activities.fragments.AddAttachmentFragment
import com.zomato.chatsdk.activities.fragments.ItemSelectionV2Fragment
import com.zomato.chatsdk.activities.fragments.ReadReceiptsFragment
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.molecules.AttachmentIconView
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.snippets.ChatItemSelectionStepperHolder
import com.zomato.chatsdk.chatuikit.snippets.WebViewBubble
import com.zomato.chatsdk.chatuikit.snippets.ZiaSingleSelectOptionView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The sheets and pages that a conversation's actions open, from the program's start: a
 * unified-support link of an order opens the chat window on the order's conversation, whose
 * session (or the bot's answer) carries the action, as the stand-in's data has it. The window
 * runs it and its host, ChatSDKMainActivity, shows the sheet or page: the action sheet's button
 * runs its action, the text sheet's text and the item selection page's items are sent, the form
 * sheet's answer runs its actions, and a left swipe on one's own message opens who read it. The
 * chat's other pages: an HTML message opens in its web view page, and the input's plus button
 * opens the attachment sheet.
 */
@RunWith(AppHostRunner::class)
class ChatSheetsJobTest {

    /** A bottomSheet action: the sheet shows its title and buttons; a tapped button runs its action (here it sends a text). */
    @Test
    fun actionSheetsButtonRunsItsAction() {
        val conversation = conversation("c11")
        val chat = openChat(conversation)
        val sheet = waitForSheet<ActionInputBottomSheetFragmentType1>(chat, "ActionInputBottomSheetFragmentType1")
        val content = conversation.getAsJsonArray("actions")[0].asJsonObject.getAsJsonObject("content")
        val button = content.getAsJsonArray("buttons")[0].asJsonObject
        val texts = HomeLaunch.visibleTexts(sheet.requireView())
        assertTrue("the sheet's title does not show: $texts", content.getAsJsonObject("title").get("text").asString in texts)
        assertTrue("the sheet's button does not show: $texts", button.getAsJsonObject("button").get("text").asString in texts)

        val sends = sends()
        sheet.buttonsLayout!!.getChildAt(0).performClick()
        val text = button.getAsJsonObject("action").getAsJsonObject("content").get("inputText").asString
        assertSentAndShown(chat, sends, text)
        assertClosed(chat, "ActionInputBottomSheetFragmentType1")
    }

    /** A text action: the sheet shows its label; the text typed and submitted is sent as the user's message. */
    @Test
    fun textSheetSendsTheTypedText() {
        val conversation = conversation("c12")
        val chat = openChat(conversation)
        val sheet = waitForSheet<TextInputBottomSheetChatSDKFragment>(chat, "TextInputBottomSheetChatSDKFragment")
        val label = conversation.getAsJsonArray("actions")[0].asJsonObject.getAsJsonObject("content")
            .getAsJsonArray("labels")[0].asJsonObject.get("text").asString
        assertTrue("the sheet's label does not show", label in HomeLaunch.visibleTexts(sheet.requireView()))

        val text = "The milk packet was torn"
        sheet.editText!!.setText(text)
        val sends = sends()
        sheet.submitButton!!.performClick()
        assertSentAndShown(chat, sends, text)
        assertClosed(chat, "TextInputBottomSheetChatSDKFragment")
    }

    /**
     * A formBottomSheet action: the form sheet shows its question; the answered form is submitted
     * (its request) and the answer's action (a toast banner) shows in the window as the sheet closes.
     */
    @Test
    fun formSheetSubmitsAndItsAnswersActionsRun() {
        val conversation = conversation("c13")
        val chat = openChat(conversation)
        val sheet = waitForSheet<ChatFormBottomSheetFragment>(chat, "ChatFormBottomSheetFragment")
        HomeLaunch.waitUntil { HomeLaunch.allViews(sheet.requireView()).any { it is EditText && it.isShown } }
        val field = conversation.getAsJsonArray("actions")[0].asJsonObject.getAsJsonObject("content").getAsJsonObject("form")
            .getAsJsonArray("forms")[0].asJsonObject.getAsJsonArray("input_fields")[0].asJsonObject
        assertTrue("the form's question does not show: ${HomeLaunch.visibleTexts(sheet.requireView())}",
            field.getAsJsonObject("title").get("text").asString in HomeLaunch.visibleTexts(sheet.requireView()))

        HomeLaunch.allViews(sheet.requireView()).filterIsInstance<EditText>().first { it.isShown }.setText("Paneer 200 g")
        HomeLaunch.idle(5)
        sheet.requireView().findViewById<View>(R.id.bottom_button).performClick()
        val submit = "POST /unified-support/api/v1/user/users/formResponse 200"
        val toast = conversation.getAsJsonObject("formAnswer").getAsJsonArray("actions")[0].asJsonObject
            .getAsJsonObject("content").getAsJsonArray("labels")[0].asJsonObject.get("text").asString
        HomeLaunch.waitUntil { submit in HomeLaunch.backend.requests && toast in HomeLaunch.visibleTexts(chat.window.decorView) }
        assertTrue("the form was not submitted: ${HomeLaunch.backend.requests}", submit in HomeLaunch.backend.requests)
        assertTrue("the answer's toast does not show: ${HomeLaunch.visibleTexts(chat.window.decorView)}",
            toast in HomeLaunch.visibleTexts(chat.window.decorView))
        assertClosed(chat, "ChatFormBottomSheetFragment")
    }

    /**
     * An item_selection_v2 action (the bot's answer to a chosen option): the page opens for the
     * bot's question and fetches its items; an item counted up and submitted is sent to the bot
     * as the answer, its summary shown as the user's message, and the page closes.
     */
    @Test
    fun itemSelectionPageSendsTheChosenItems() {
        val conversation = conversation("c14")
        val chat = openChat(conversation)
        HomeLaunch.waitUntil { HomeLaunch.allViews(chat.window.decorView).any { it is ZiaSingleSelectOptionView && it.isShown } }
        HomeLaunch.allViews(chat.window.decorView).filterIsInstance<ZiaSingleSelectOptionView>().first { it.isShown }.performClick()

        HomeLaunch.waitUntil { page(chat)?.view?.let { view -> HomeLaunch.allViews(view).any { it is ChatItemSelectionStepperHolder && it.isShown } } == true }
        val page = page(chat)
        assertNotNull("the item selection page did not open", page)
        assertTrue("the page did not fetch its items: ${HomeLaunch.backend.requests}",
            HomeLaunch.backend.requests.any { it.startsWith("GET ") && "user/bot/fetch-page" in it && it.endsWith(" 200") })
        val options = conversation.getAsJsonObject("itemSelectionPage").getAsJsonArray("options").map { it.asJsonObject }
        val label = options[0].getAsJsonObject("content").getAsJsonArray("labels")[0].asJsonObject.get("text").asString
        val rows = HomeLaunch.allViews(page!!.requireView()).filterIsInstance<ChatItemSelectionStepperHolder>()
        assertTrue("the page's items do not show: ${HomeLaunch.visibleTexts(page.requireView())}",
            label in HomeLaunch.visibleTexts(page.requireView()))

        rows.first { label in HomeLaunch.visibleTexts(it) }.stepperView!!.findViewById<View>(R.id.button_add).performClick()
        HomeLaunch.idle(5)
        val answers = HomeLaunch.backend.requests.count { it.startsWith("POST ") && it.endsWith("/user/bot 200") }
        page.submitButton!!.performClick()
        val summary = "1 x $label"
        HomeLaunch.waitUntil {
            HomeLaunch.backend.requests.count { it.startsWith("POST ") && it.endsWith("/user/bot 200") } > answers &&
                summary in HomeLaunch.visibleTexts(chat.findViewById(R.id.chat_window))
        }
        assertTrue("the chosen items were not sent: ${HomeLaunch.backend.requests}",
            HomeLaunch.backend.requests.count { it.startsWith("POST ") && it.endsWith("/user/bot 200") } > answers)
        assertTrue("the chosen items do not show: ${HomeLaunch.visibleTexts(chat.findViewById(R.id.chat_window))}",
            summary in HomeLaunch.visibleTexts(chat.findViewById(R.id.chat_window)))
        assertTrue("the page is still open", page(chat) == null)
    }

    /**
     * A left swipe on one's own message, with the chat's config turning message info on: the read
     * receipts page opens with the message and shows who read it (fetched); its back arrow closes it.
     */
    @Test
    fun swipedOwnMessageOpensItsReadReceipts() {
        val conversation = conversation("c15")
        val chat = openChat(conversation)
        val text = conversation.getAsJsonArray("messages")[0].asJsonObject.getAsJsonObject("content")
            .getAsJsonObject("data").get("content").asString
        val window = chat.findViewById<ChatWindow>(R.id.chat_window)
        HomeLaunch.waitUntil { text in HomeLaunch.visibleTexts(window) }
        val bubble = (0 until window.childCount).map { window.getChildAt(it) }.first { text in HomeLaunch.visibleTexts(it) }
        swipeLeft(window, bubble)

        val reader = conversation.getAsJsonArray("readers")[0].asJsonObject.get("display_name").asString
        HomeLaunch.waitUntil { receipts(chat)?.view?.let { reader in HomeLaunch.visibleTexts(it) } == true }
        val page = receipts(chat)
        assertNotNull("the read receipts page did not open", page)
        assertTrue("the readers were not fetched: ${HomeLaunch.backend.requests}",
            HomeLaunch.backend.requests.any { it.startsWith("GET ") && "user/users/receipts" in it && it.endsWith(" 200") })
        val shown = HomeLaunch.visibleTexts(page!!.requireView())
        assertTrue("the page does not show the message: $shown", text in shown)
        assertTrue("the page does not show who read it: $shown", reader in shown)

        page.requireView().findViewById<View>(R.id.back_arrow).performClick()
        HomeLaunch.idle()
        assertTrue("the back arrow did not close the page", receipts(chat) == null)
        assertFalse("the back arrow closed the chat", chat.isFinishing)
    }

    /**
     * An HTML email of the conversation (a web view bubble): its tap opens the chat's web view page
     * with the message's HTML, headed by its sender.
     */
    @Test
    fun htmlMessageOpensInTheWebView() {
        val conversation = conversation("c16")
        val chat = openChat(conversation)
        val message = conversation.getAsJsonArray("messages")[0].asJsonObject
        HomeLaunch.waitUntil { HomeLaunch.allViews(chat.window.decorView).any { it is WebViewBubble && it.isShown } }
        val bubble = HomeLaunch.allViews(chat.window.decorView).filterIsInstance<WebViewBubble>().firstOrNull { it.isShown }
        assertNotNull("the message's bubble does not show: ${HomeLaunch.visibleTexts(chat.window.decorView)}", bubble)
        bubble!!.findViewById<View>(R.id.read_more_button).performClick()

        val page = HomeLaunch.bringUpStarted(chat)
        assertTrue("the tap opened $page", page is WebViewActivity)
        assertFalse("the web view page is finishing", page!!.isFinishing)
        assertEquals("the page's HTML", message.getAsJsonObject("content").getAsJsonObject("data").get("content").asString,
            page.intent.getStringExtra(WebViewActivity.HTML_CONTENT))
        val header = page.getString(R.string.chat_message_from, message.getAsJsonObject("senderInfo").get("senderName").asString)
        assertTrue("the page's header does not show: ${HomeLaunch.visibleTexts(page.window.decorView)}",
            header in HomeLaunch.visibleTexts(page.window.decorView))
    }

    /**
     * The input's plus button opens the attachment sheet over the chat with the attachment kinds;
     * its location icon opens the share location screen for the conversation, and the sheet closes.
     */
    @Test
    fun plusButtonOpensTheAttachmentSheet() {
        val chat = openChat(conversation("c10"))
        chat.findViewById<View>(R.id.left_icon_button).performClick()
        HomeLaunch.waitUntil { attachments(chat)?.view?.let { view -> HomeLaunch.allViews(view).any { it is AttachmentIconView && it.isShown } } == true }
        val sheet = attachments(chat)
        assertNotNull("the plus button opened no attachment sheet", sheet)
        val icons = HomeLaunch.allViews(sheet!!.requireView()).filterIsInstance<AttachmentIconView>().filter { it.isShown }
        assertTrue("the sheet shows no location icon: ${icons.map { it.data?.iconType }}", icons.any { it.data?.iconType == AttachmentIcon.LOCATION })

        icons.first { it.data?.iconType == AttachmentIcon.LOCATION }.performClick()
        HomeLaunch.idle()
        val started = generateSequence { shadowOf(chat).nextStartedActivity }
            .firstOrNull { it.component?.className == ChatSdkShareLocationActivity::class.java.name }
        assertNotNull("the location icon opened no share location screen", started)
        assertTrue("the attachment sheet is still open", attachments(chat) == null)
    }

    private fun attachments(chat: ChatSDKMainActivity) =
        chat.supportFragmentManager.fragments.filterIsInstance<AddAttachmentFragment>().firstOrNull()

    private fun conversation(id: String): JsonObject = HomeLaunch.backend.data.getAsJsonObject("chat")
        .getAsJsonArray("conversations").map { it.asJsonObject }.first { it.get("id").asString == id }

    /** The chat window of [conversation]'s order, opened from the home by its link. */
    private fun openChat(conversation: JsonObject): ChatSDKMainActivity {
        val home = HomeLaunch.start()
        return HomeLaunch.openOrderChat(home, conversation.get("orderId").asString)
    }

    /** The sheet under [tag] once it shows. */
    private inline fun <reified T : DialogFragment> waitForSheet(chat: ChatSDKMainActivity, tag: String): T {
        HomeLaunch.waitUntil { (chat.supportFragmentManager.findFragmentByTag(tag) as? T)?.dialog?.isShowing == true }
        val sheet = chat.supportFragmentManager.findFragmentByTag(tag) as? T
        assertTrue("the conversation's action opened no ${T::class.java.simpleName}", sheet?.dialog?.isShowing == true)
        return sheet!!
    }

    private fun sends() = HomeLaunch.backend.requests.count { it == "POST /unified-support/api/v1/user/users/sendMessage 200" }

    /** A message with [text] was sent (after the [before] sends) and shows in the conversation. */
    private fun assertSentAndShown(chat: ChatSDKMainActivity, before: Int, text: String) {
        val window = chat.findViewById<View>(R.id.chat_window)
        HomeLaunch.waitUntil { sends() > before && text in HomeLaunch.visibleTexts(window) }
        assertTrue("no message was sent: ${HomeLaunch.backend.requests}", sends() > before)
        assertTrue("the sent text does not show: ${HomeLaunch.visibleTexts(window)}", text in HomeLaunch.visibleTexts(window))
    }

    private fun assertClosed(chat: ChatSDKMainActivity, tag: String) {
        HomeLaunch.idle()
        assertTrue("the sheet is still open", (chat.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing != true)
    }

    private fun page(chat: ChatSDKMainActivity) = chat.supportFragmentManager.fragments.filterIsInstance<ItemSelectionV2Fragment>().firstOrNull()

    private fun receipts(chat: ChatSDKMainActivity) = chat.supportFragmentManager.fragments.filterIsInstance<ReadReceiptsFragment>().firstOrNull()

    /**
     * A finger's left swipe on [bubble] in [window], as the touch screen sends it: down, moves past
     * the swipe's start, the window drawn as the move goes (its swipe callback follows the finger
     * there), and up.
     */
    private fun swipeLeft(window: ChatWindow, bubble: View) {
        val start = SystemClock.uptimeMillis()
        val x = window.width * 0.8f
        val y = (bubble.top + bubble.bottom) / 2f
        val distance = 45 * window.resources.displayMetrics.density
        val canvas = Canvas(Bitmap.createBitmap(window.width.coerceAtLeast(1), window.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        fun send(action: Int, dx: Float, time: Long) {
            val event = MotionEvent.obtain(start, start + time, action, x - dx, y, 0)
            window.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, 0f, 0)
        for (step in 1..5) {
            send(MotionEvent.ACTION_MOVE, distance * step / 5, step * 16L)
            window.draw(canvas)
            shadowOf(Looper.getMainLooper()).idle()
        }
        send(MotionEvent.ACTION_UP, distance, 100)
        HomeLaunch.idle(5)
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
