package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.JsonAdapter
import com.zomato.chatsdk.chatcorekit.network.deserializers.ChatActionJsonDeserializer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * An action of the chat backend: its [type] ("normal", "bottomSheet", "toast", "deeplink", ...)
 * and its [content], parsed by ChatActionJsonDeserializer into the class that the type names. It
 * is an [ActionItemData] too, so the shared click-action handling can take it.
 */
@JsonAdapter(ChatActionJsonDeserializer::class)
class ChatBaseAction(
    val type: String?,
    val content: Any?
) : ActionItemData(actionType = type, actionData = content), Serializable
