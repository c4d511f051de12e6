package com.calvizo.bistro.jobs

import android.Manifest
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.bistro.R
import com.calvizo.bistro.backend.withChatMessages
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.snippets.AudioBubble
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * An audio message in the support chat from the program's start: in the chat of an order, the
 * input's audio attachment opens the recording sheet; with the microphone allowed, a press and hold
 * on its record button records (the device's recorder writes the file at the sheet's path), the
 * release shows the recording with its submit button, and submit closes the sheet: the chat shows
 * the audio's bubble and uploads the recording to the conversation, which marks the bubble sent.
 */
@RunWith(AppHostRunner::class)
class ChatAudioJobTest {

    @Test
    fun recordedAudioIsSentToTheConversation() {
        val home = HomeLaunch.start()
        shadowOf(home.application).grantPermissions(Manifest.permission.RECORD_AUDIO)

        // The support chat of an order, opened by its link, its messages loaded.
        val conversation = HomeLaunch.backend.data.getAsJsonObject("chat").getAsJsonArray("conversations")
            .map { it.asJsonObject }.first { it.has("orderId") }
        val chat = HomeLaunch.openOrderChat(home, conversation.get("orderId").asString)
        val window = chat.supportFragmentManager.fragments.filterIsInstance<ChatMainWindowFragment>().single()

        // The input's audio attachment: the recording sheet.
        window.onAttachmentSelected(AttachmentIcon.AUDIO, "", null)
        HomeLaunch.idle(5)
        val sheet = chat.supportFragmentManager.fragments.filterIsInstance<AudioInputBottomSheetChatSDKFragment>().singleOrNull()
        assertNotNull("the audio attachment opened no recording sheet", sheet)
        val sheetView = sheet!!.requireView()
        val submit = sheetView.findViewById<View>(R.id.audioSubmitButton)
        assertEquals("submit shows before a recording", View.GONE, submit.visibility)

        // Press and hold for two seconds: the recorder writes the recording at the sheet's path.
        val record = sheetView.findViewById<View>(R.id.recordLayout)
        record.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        HomeLaunch.idle(22)
        val recording = File(sheet.viewModel!!.repository.outputFile.absolutePath)
        recording.outputStream().use { it.write(ByteArray(3_200) { i -> (i % 251).toByte() }) }
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(chat, Uri.fromFile(recording)),
            MediaMetadataRetriever.METADATA_KEY_DURATION, "2000")
        record.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5f, 5f, 0))
        HomeLaunch.idle(5)
        assertEquals("the recording's submit button", View.VISIBLE, submit.visibility)
        assertEquals("the recording's player", View.VISIBLE, sheetView.findViewById<View>(R.id.layout_audio_player_root).visibility)

        // Submit: the sheet goes, the audio's bubble shows, and the recording goes up to the conversation.
        val sentBefore = HomeLaunch.backend.requests.size
        submit.performClick()
        HomeLaunch.waitUntil { HomeLaunch.backend.requests.drop(sentBefore).any { "completeUpload" in it } }
        HomeLaunch.idle(10)
        assertTrue("the sheet is still open", chat.supportFragmentManager.fragments.none { it is AudioInputBottomSheetChatSDKFragment && it.isAdded })
        val calls = HomeLaunch.backend.requests.drop(sentBefore)
        val chain = listOf("POST /unified-support/api/v1/user/media/initiateUpload 200", "POST /unified-support/api/v1/user/media/uploadPart 200",
            "PUT /", "POST /unified-support/api/v1/user/media/completeUpload 200")
        assertEquals("the send's upload calls: $calls", chain, calls.filter { call -> chain.any { call.startsWith(it) } }.map { call -> chain.first { call.startsWith(it) } })
        val kept = HomeLaunch.backend.withChatMessages(conversation.get("id").asString) { _, messages -> messages.deepCopy() }
            .map { it.asJsonObject }.lastOrNull()
        assertEquals("the conversation's last message: $kept", "audio_message", kept?.get("contentType")?.asString)
        val uploaded = HomeLaunch.backend.files["chat-media/" + kept!!.getAsJsonObject("content").getAsJsonObject("data").get("key").asString]
        assertTrue("the uploaded audio is not the recording", uploaded != null && uploaded.contentEquals(recording.readBytes()))
        val bubble = (window.chatWindow.adapter as UniversalAdapter).items.filterIsInstance<AudioBubbleData>().singleOrNull()
        assertNotNull("the chat has no bubble of the recording: ${(window.chatWindow.adapter as UniversalAdapter).items.map { it.javaClass.simpleName }}", bubble)
        assertEquals("the audio bubble", DeliveryStatus.SENT, bubble!!.deliveryStatus)
        assertTrue("the audio bubble is not shown", HomeLaunch.allViews(chat.window.decorView).any { it is AudioBubble && it.isShown })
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
