/*
 * Tracks an API call's state, with a separate error for logged-out users.
 */
package com.zomato.chatsdk.chatcorekit.network.response

enum class ChatCoreApiStatus{
    LOADING,SUCCESS,ERROR,LOGOUT_USER_ERROR
}
