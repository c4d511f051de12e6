package com.zomato.chatsdk.chatcorekit.init

import java.io.Serializable

/**
 * Holds the fetch tokens api data
 *
 * @property httpCode The HTTP response code of the api
 * @property userAuthData the userAuthData of the user
 * @property payloadToken The payload token of the user
 *
 */
class ChatSdkFetchAccessAndPayloadTokensData(
    val httpCode: Int? = null,
    val userAuthData: ChatSdkUserAuthData? = null,
    val payloadToken: String? = null
) : Serializable
