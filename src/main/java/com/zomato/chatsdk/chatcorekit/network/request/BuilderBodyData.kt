package com.zomato.chatsdk.chatcorekit.network.request

import java.io.Serializable

/**
 * Where in a bot journey a message is sent from: whether it starts a new bot flow, the page,
 * journey and journey variable of the node, the component of the reply box, and the internal id
 * of the node message it answers. Message bodies sent in a journey extend it and name these
 * fields in their own JSON keys.
 */
open class BuilderBodyData(
    open val isNewBotFlow: Boolean? = null,
    open val pageId: String? = null,
    open val journeyId: String? = null,
    open val journeyVariableId: String? = null,
    open val replyBoxComponentId: String? = null,
    open val selectedDynamicNodeInternalMessageId: String? = null
) : Serializable
