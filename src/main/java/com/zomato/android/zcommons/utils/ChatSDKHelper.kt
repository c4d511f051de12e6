package com.zomato.android.zcommons.utils

/**
 * The chat SDK's settings as the commons module sees them.
 */
object ChatSDKHelper {

    /**
     * The key of the chat client's custom headers; see [JsonAndActionUtils.getChatKey].
     */
    @JvmStatic
    fun getChatKey(): String = JsonAndActionUtils.getChatKey()
}
