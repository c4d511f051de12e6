package com.zomato.chatsdk.chatcorekit.init

import java.io.Serializable

/**
 * Holds the fetch access token api data
 *
 * @property httpCode The HTTP response code of the api, -1 when no response came back
 * @property userAuthData the userAuthData of the user, null when the fetch failed
 *
 */
class ChatSdkFetchTokenData(
    val httpCode: Int = -1,
    val userAuthData: ChatSdkUserAuthData? = null
) : Serializable
