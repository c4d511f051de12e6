/*
 * Looks up chat visuals: error images from the host callback, retry texts from chat string
 * resources, plus the chat theme and a green color.
 */
package com.calvizo.consumerappsdk.ui.screens.support.utils

import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatcorekit.init.ChatSdkErrorStates
import com.zomato.ui.atomiclib.data.ColorData

object ChatColors {
    val greenColor: ColorData get() = ColorData("green", "700")

    fun getChatTheme(): Int? = com.calvizo.consumerappsdk.R.style.ChatSdkTheme

    fun getErrorImageRes(type: ChatSdkErrorStates): Int =
        when (type) {
            // No-internet gets its own image; the other four states share the server-error image,
            // and this when has no else branch.
            ChatSdkErrorStates.NO_INTERNET_STATE -> ConsumerAppSdkInit.callback.getNoInternetImage()
            ChatSdkErrorStates.SOMETHING_WENT_WRONG,
            ChatSdkErrorStates.FORBIDDEN_PAGE,
            ChatSdkErrorStates.RETRY_EXCEEDED,
            ChatSdkErrorStates.OS_DOWNTIME -> ConsumerAppSdkInit.callback.getServerErrorImage()
        }

    fun getRetryTextRes(type: ChatSdkErrorStates): Int =
        when (type) {
            ChatSdkErrorStates.NO_INTERNET_STATE -> R.string.chat_sdk_no_internet_retry_text
            ChatSdkErrorStates.SOMETHING_WENT_WRONG -> R.string.chat_sdk_retry_text
            ChatSdkErrorStates.FORBIDDEN_PAGE -> R.string.chat_sdk_forbidden_page_text
            // OS_DOWNTIME and any other state get the generic retry text.
            ChatSdkErrorStates.RETRY_EXCEEDED -> R.string.chat_sdk_retry_exceeded_text
            else -> R.string.chat_sdk_retry_text
        }
}
