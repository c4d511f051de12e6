package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.utils.ChatSdkJsonUtils

/**
 * Paths depend on the mutable conversationType, so it must be set before any URL is built; a
 * change affects all later calls.
 */
object ChatEndpoints {

    var conversationType: String = ""

    fun getOrCreateConversationUrl() : String {
        // An empty or support type uses the issue path.
        return if(ChatSdkJsonUtils.isEmptyOrSupport(conversationType)){
            buildUrl("user/users/getOrCreateIssue", conversationType)
        } else if (conversationType == "messaging") {
            buildUrl("user/users/getOrCreateMessagingConversation", conversationType)
        } else if(conversationType == "builder"){
            // Builder paths differ from the others: no "users" segment.
            prefixWithBuilder("user/getOrCreateIssue")
        } else{
            buildUrl("user/users/getOrCreateSession", conversationType)
        }
    }

    fun getMessagesUrl() : String {
        if(conversationType == "builder"){
            return prefixWithBuilder("user/messages")
        }else{
            return buildUrl("user/users/messages", conversationType)
        }
    }

    // Prepends "builder/" unless no conversation type is set
    fun prefixWithBuilder(url: String): String {
        // Empty type gives the bare path, e.g. "user/messages"; any other gives
        // "builder/user/messages".
        return if(conversationType == ""){
            url
        }else{
            "builder/$url"
        }
    }

    // Prepends the type (the current conversation type unless given) as a path segment, except
    // for an empty or "builder" type
    fun buildUrl(url: String, type : String = conversationType): String {
        // E.g. ("user/users/messages", "chat") gives "chat/user/users/messages".
        return if(type == "" || type == "builder"){
            url
        }else{
            "$type/$url"
        }
    }
}
