/*
 * Session actions for StartSessionRequest; Gson writes the lowercase constant names as given.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import java.io.Serializable

enum class SupportedActionTypes : Serializable {
    create,
    restart
}
