/*
 * Bundles a request action's content, its API response and its origin into one Java-serializable
 * value.
 */
package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.DynamicRequestResponse
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent

import java.io.Serializable

/**
 * None of the three fields may be null.
 */
data class RequestAction(
    val actionContent: RequestActionContent,
    val actionResponse: ApiResponse<DynamicRequestResponse>,
    val actionOrigin: ActionOrigin
) : Serializable
