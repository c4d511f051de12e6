package com.zomato.chatsdk.chatcorekit.init

import java.io.Serializable

/**
 * Holds the auth data of a user
 *
 * @property accessToken The access token of a user
 * @property clientId The client ID of a user
 * @property userId the userId of a user
 * @property userImage the userImage of a user
 * @property userName the userName of a user
 * @property tokenExpiryTime the tokenExpiryTime of a user
 *
 */
class ChatSdkUserAuthData(
    val accessToken: String?,
    val clientId: Int?,
    val userId: String?,
    val userName: String?,
    val userImage: String?,
    val tokenExpiryTime: Long?
) : Serializable
