package com.zomato.chatsdk.init

import com.zomato.chatsdk.chatcorekit.init.ChatSdkErrorStates
import com.zomato.chatsdk.chatcorekit.init.ChatSdkFetchPayloadTokenData
import com.zomato.chatsdk.chatcorekit.init.ChatSdkFetchTokenData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * What the host app gives the chat SDK: the user's access token and the payload token of a chat
 * launch (fetched from the host's own backend), the chat theme, the image and text of each error
 * state, and facts about the host.
 */
interface ChatSdkTokenProvider {

    suspend fun fetchAccessToken(): ChatSdkFetchTokenData

    suspend fun fetchPayloadToken(payload: Serializable?): ChatSdkFetchPayloadTokenData

    /**
     * Fetches a fresh access token when the current one has been rejected.
     */
    suspend fun refreshSdkToken(): ChatSdkFetchTokenData

    /**
     * Theme resource of the chat screens; null keeps the SDK's own theme.
     */
    val chatTheme: Int?

    fun getErrorImageRes(type: ChatSdkErrorStates): Int

    fun getRetryTextRes(type: ChatSdkErrorStates): Int

    fun getPlatformName(): String

    fun isInHostApp(): Boolean

    /**
     * The host's location for chat requests, sent as headers: "place_id", "place_type" and
     * "city_id"; a missing key sends no header, null sends none.
     */
    val supportDefaults: Map<String, String>?

    /**
     * The host brand's accent colour, used where the chat config names none: red 500.
     */
    fun getCalvizoAccentColor(): ColorData = ColorData("red", "500")

    /**
     * Reports an exception the SDK handled, through the chat event tracker.
     */
    fun logHandledException(throwable: Throwable?) {
        ChatEventTracker.trackException(throwable, true)
    }

    /**
     * Whether the host runs a debug build; a host that does not say is taken as a release build.
     */
    fun isDebugMode(): Boolean = false
}
