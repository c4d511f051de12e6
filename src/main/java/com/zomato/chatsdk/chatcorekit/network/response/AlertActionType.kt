/*
 * Lists three alert action kinds, whose lowercase names Gson matches directly.
 */
package com.zomato.chatsdk.chatcorekit.network.response

enum class AlertActionType {
    positive_action,
    neutral_action,
    negative_action
}
