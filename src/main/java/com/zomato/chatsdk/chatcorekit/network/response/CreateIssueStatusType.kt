/*
 * Three status values; Gson matches the lowercase constant names exactly.
 */
package com.zomato.chatsdk.chatcorekit.network.response

enum class CreateIssueStatusType{
    chat,
    bot,
    resolved
}
