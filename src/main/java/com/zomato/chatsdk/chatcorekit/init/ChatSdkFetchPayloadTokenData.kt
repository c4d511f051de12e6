package com.zomato.chatsdk.chatcorekit.init

import java.io.Serializable

/**
 * Holds the fetch payload token api data
 *
 * @property httpCode The HTTP response code of the api, -1 when no response came back
 * @property payloadToken The payload token of the user, null when the fetch failed
 *
 */
class ChatSdkFetchPayloadTokenData(
    val httpCode: Int = -1,
    val payloadToken: String? = null
) : Serializable
