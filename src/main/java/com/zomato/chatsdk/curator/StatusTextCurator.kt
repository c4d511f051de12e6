/*
 * Builds status view data for the chat screen: two full-screen error states, a "last seen" line
 * and a coloured status line. Each error state looks up its text resource and centre image from
 * ChatSdkManager.supportUtils, keyed by ChatSdkErrorStates. Only the something-went-wrong state
 * adds a try-again button. The object at the end forwards to the top-level functions.
 */
package com.zomato.chatsdk.curator

import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatcorekit.init.ChatSdkErrorStates
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.helpers.ChatDateFormatUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.utils.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Carries no button, so this state offers the user no way to retry.
 */
fun buildRetryExceededState(): ChatSDKNoContentViewData {
    // The texts and images come from the host through supportUtils.
    return ChatSDKNoContentViewData(
            message    = ChatSdkManager.supportUtils.let {
                val res = it.getRetryTextRes(ChatSdkErrorStates.RETRY_EXCEEDED)
                TextData(ResourceUtils.getString(res))
            },
            centerImageRes = ChatSdkManager.supportUtils.getErrorImageRes(
                    ChatSdkErrorStates.RETRY_EXCEEDED
            ),
    )
}

/**
 * Same lookup as the retry-exceeded state, plus a try-again button in the accent colour.
 */
fun buildSomethingWentWrongState(): ChatSDKNoContentViewData {
    return ChatSDKNoContentViewData(
            message    = ChatSdkManager.supportUtils.let {
                val res = it.getRetryTextRes(ChatSdkErrorStates.SOMETHING_WENT_WRONG)
                TextData(ResourceUtils.getString(res))
            },
            centerImageRes = ChatSdkManager.supportUtils.getErrorImageRes(
                    ChatSdkErrorStates.SOMETHING_WENT_WRONG
            ),
            centerButtonData = ButtonData().apply {
                    text  = ResourceUtils.getString(R.string.chat_sdk_try_again)
                    color = ChatUiKit.getAccentColor()
            }
    )
}

/**
 * Chooses a wording from the date label of lastSeen. Today gives the "last seen at" format with
 * the time. Yesterday gives the label alone. Any other day gives the "last seen on" format with
 * the label. The last-seen prefix string and one space go in front of the result.
 */
fun lastSeenText(lastSeen: Long): TextData {
    val text = ResourceUtils.getString(R.string.chat_sdk_last_seen)
    val lastActiveTime = when (ChatDateFormatUtils.formatDateLabel(lastSeen)) {
        ChatDateFormatUtils.todayLabel -> {
            ResourceUtils.getFormattedString(R.string.chat_sdk_last_seen_at, ChatDateFormatUtils.formatTime(lastSeen))
        }

        ChatDateFormatUtils.yesterdayLabel -> {
            ChatDateFormatUtils.formatDateLabel(lastSeen)
        }

        else -> {
            ResourceUtils.getFormattedString(
                    R.string.chat_sdk_last_seen_on,
                    ChatDateFormatUtils.formatDateLabel(lastSeen)
            )
        }
    }
    return TextData("$text $lastActiveTime")
}

/**
 * A participant's status line (such as their role in the chat) in the chat's accent colour; null
 * when the participant has no status text.
 */
fun getColoredTextFromStatusText(statusText: String?): TextData? {
    // Blank text such as "  " also gives null, not only null or empty text.
    if (statusText.isNullOrBlank()) return null
    return TextData(statusText, ChatUiKit.getAccentColor())
}

/**
 * The functions of this file under the name their callers use (`StatusTextCurator.x(...)`), for Kotlin
 * and Java alike.
 */
object StatusTextCurator {

    /**
     * Each method names its target by the full package path. An unqualified call inside the object
     * would resolve to the method of the same name and call itself forever.
     */
    @JvmStatic
    fun buildRetryExceededState(): ChatSDKNoContentViewData =
        com.zomato.chatsdk.curator.buildRetryExceededState()

    @JvmStatic
    fun buildSomethingWentWrongState(): ChatSDKNoContentViewData =
        com.zomato.chatsdk.curator.buildSomethingWentWrongState()

    @JvmStatic
    fun lastSeenText(lastSeen: Long): TextData =
        com.zomato.chatsdk.curator.lastSeenText(lastSeen)

    @JvmStatic
    fun getColoredTextFromStatusText(statusText: String?): TextData? =
        com.zomato.chatsdk.curator.getColoredTextFromStatusText(statusText)
}
