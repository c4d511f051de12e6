package com.zomato.chatsdk.viewmodels

import java.io.Serializable

/**
 * The chat session the main screen holds: its id, the date it is valid until and the access token
 * it was started with; the screen reuses it only while all three still hold.
 */
data class SessionApiData(
    val sessionId: String? = null,
    val validTill: String? = null,
    val accessToken: String? = null
) : Serializable
