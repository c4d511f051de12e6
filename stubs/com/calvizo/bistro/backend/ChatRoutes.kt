package com.calvizo.bistro.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

/**
 * The support chat's calls, answered from the data's "chat" section: the host app's token calls
 * (v1/bots/support/...), then the chat API under unified-support/api/v1/: the user's pub-sub and
 * app configs, the conversation's session (getOrCreateIssue), its messages, and the messages the
 * user sends, which are kept and come back with the conversation's messages. The session comes
 * with the conversation's quick replies not yet chosen, as reply pills; a chosen pill's message
 * is answered by the agent with the reply's answer (kept with the messages; the live channel
 * publishes it). The chat's feedback form (csatForm) is the data's questionnaire, shown
 * until the conversation's rating is submitted (csat), which is kept. A new ticket's form
 * (users/form) is the data's newTicketForm; a raised ticket (raiseTicket) is kept. A session asked
 * for with a payload token is that of the conversation of the payload's order, if any. An answer
 * to a bot question (user/bot) is kept, and the bot answers the chosen option from the
 * conversation's botAnswers. A resolved conversation's session shows its end and, until rated,
 * the rating bar (the feedback). A message's document (a path of the data's documents) is served
 * here, under its full URL. The user's callback request (user/users/callback/...) is made when
 * first asked for (or asked to restart), kept, and cancelled or asked again; its page is the
 * data's callback section of its status. A point to share gets its map image (user/users/location,
 * the data's locationMap), and a sent location is kept as a location message with that image.
 * The first sends of a conversation with sendFailures in its data are refused (success false).
 * A conversation's actions in its data come with its session; a bot answer's actions with the
 * answer. A bot question's item selection page (user/bot/fetch-page) is the conversation's
 * itemSelectionPage; a form sheet's answers (user/users/formResponse) are answered with its
 * formAnswer; a message's readers (user/users/receipts) are the conversation's readers.
 */
internal fun BackendStandIn.chatAnswer(call: BackendStandIn.Call): JsonElement? {
    val chat = data.getAsJsonObject("chat") ?: return null
    val user = chat.getAsJsonObject("user")
    val (method, path) = call
    return when {
        method == "POST" && path == "v1/bots/support/auth/token" -> JsonObject().apply {
            add("accessTokenObj", JsonObject().apply {
                addProperty("token", user.get("token").asString)
                add("payload", JsonObject().apply {
                    addProperty("displayName", user.get("name").asString)
                    addProperty("uid", user.get("id").asString)
                    addProperty("clientId", user.get("clientId").asInt)
                    addProperty("email", user.get("email").asString)
                    // A day from now, in epoch seconds.
                    addProperty("exp", System.currentTimeMillis() / 1000 + 86_400)
                })
            })
        }
        method == "POST" && path == "v1/bots/support/payload/token" -> {
            val token = "payload-" + (call.query ?: "").hashCode().toUInt()
            synchronized(chatPayloadsOf) { chatPayloadsOf.getOrPut(this) { HashMap() }[token] = fields(call.query) }
            JsonObject().apply { addProperty("token", token) }
        }
        !path.startsWith(CHAT_API) -> null
        else -> chatApiAnswer(chat, method, path.removePrefix(CHAT_API), call)
    }
}

private const val CHAT_API = "unified-support/api/v1/"

/**
 * Each stand-in's state: the conversations' messages as sent and received, by conversation id,
 * starting from the data's.
 */
private val chatMessagesOf = java.util.WeakHashMap<BackendStandIn, HashMap<String, JsonArray>>()

/** Each stand-in's submitted chat ratings (the SubmitCSAT bodies), by conversation id. */
private val chatRatingsOf = java.util.WeakHashMap<BackendStandIn, HashMap<String, JsonObject>>()

/** Each stand-in's payload tokens and the payloads (query fields) they were made for. */
private val chatPayloadsOf = java.util.WeakHashMap<BackendStandIn, HashMap<String, Map<String, String>>>()

/** Each stand-in's raised tickets (their form answers), in the order raised. */
private val chatTicketsOf = java.util.WeakHashMap<BackendStandIn, MutableList<List<JsonObject>>>()

/** Each stand-in's callback request: its conversation's id and its status ("requested" or "cancelled"). */
private val chatCallbacksOf = java.util.WeakHashMap<BackendStandIn, Pair<String, String>>()

/** Each stand-in's sends refused so far, by conversation id (see the conversations' sendFailures). */
private val chatSendsRefusedOf = java.util.WeakHashMap<BackendStandIn, HashMap<String, Int>>()

/** Each stand-in's quick replies chosen so far, by conversation id. */
private val chatPillsChosenOf = java.util.WeakHashMap<BackendStandIn, HashMap<String, MutableSet<Int>>>()

/**
 * Runs [block] on the kept messages of the conversation [conversationId] (the data's first one if
 * none has that id), under their lock: the live channel (MQTT) reads the answers kept here and
 * keeps the messages it sends.
 */
internal fun <T> BackendStandIn.withChatMessages(conversationId: String?, block: (JsonObject, JsonArray) -> T): T {
    val conversations = data.getAsJsonObject("chat").getAsJsonArray("conversations").map { it.asJsonObject }
    val conversation = conversations.firstOrNull { it.get("id").asString == conversationId } ?: conversations.first()
    val chatMessages = synchronized(chatMessagesOf) { chatMessagesOf.getOrPut(this) { HashMap() } }
    return synchronized(chatMessages) {
        block(conversation, chatMessages.getOrPut(conversation.get("id").asString) { conversation.getAsJsonArray("messages").deepCopy() })
    }
}

private fun BackendStandIn.chatApiAnswer(chat: JsonObject, method: String, endpoint: String, call: BackendStandIn.Call): JsonElement? {
    val conversations = chat.getAsJsonArray("conversations")
    fun conversation(id: String?) = conversations.map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }
        ?: conversations.first().asJsonObject
    val chatMessages = synchronized(chatMessagesOf) { chatMessagesOf.getOrPut(this) { HashMap() } }
    fun messagesOf(conversation: JsonObject): JsonArray = synchronized(chatMessages) {
        chatMessages.getOrPut(conversation.get("id").asString) { conversation.getAsJsonArray("messages").deepCopy() }
    }
    val pillsChosen = synchronized(chatPillsChosenOf) { chatPillsChosenOf.getOrPut(this) { HashMap() } }
    fun chosenOf(conversation: JsonObject) = synchronized(pillsChosen) {
        pillsChosen.getOrPut(conversation.get("id").asString) { HashSet() }
    }
    val query = fields(call.query)
    return when {
        endpoint.endsWith("user/pubsubconfig") -> pubSubConfig(chat)
        // The deferred app config: only its status is read.
        endpoint.endsWith("user/users/deferredAppConfig") -> JsonObject()
        endpoint.endsWith("user/appConfigV2") -> JsonObject().apply { add("app_configs", chat.getAsJsonObject("appConfigs")) }
        // The support hub's page: the data's supportHub, as the go_to action that the hub's listing runs.
        endpoint.endsWith("ticketing/user/support-hub/get-user-page") -> JsonObject().apply {
            add("success_action_list", JsonArray().apply {
                add(JsonObject().apply { addProperty("type", "go_to"); add("content", chat.get("supportHub")) })
            })
        }
        endpoint.endsWith("getOrCreateIssue") -> JsonObject().apply {
            // The issue of the payload's order (StartSessionRequest's payloadToken), if one has it.
            val payload = runCatching { JsonParser.parseString(call.body).asJsonObject.get("payloadToken").asString }.getOrNull()
                ?.let { token -> synchronized(chatPayloadsOf) { chatPayloadsOf[this@chatApiAnswer]?.get(token) } }
            val conversation = conversations.map { it.asJsonObject }
                .firstOrNull { payload?.get("orderId") != null && it.get("orderId")?.asString == payload["orderId"] }
                ?: conversation(query["conversationId"])
            add("sessionInfo", session(chat, conversation))
            val open = conversation.getAsJsonArray("quickReplies")?.map { it.asJsonObject }
                ?.filter { it.get("id").asInt !in chosenOf(conversation) }.orEmpty()
            val actions = JsonArray().apply {
                if (open.isNotEmpty()) add(quickReplyPills(open))
                conversation.getAsJsonArray("actions")?.forEach { add(it) }
            }
            if (actions.size() > 0) add("actions", actions)
        }
        method == "GET" && endpoint.endsWith("user/users/messages") -> {
            val conversation = conversation(query["conversationId"])
            JsonObject().apply {
                addProperty("success", true)
                add("messages", withDocuments(chat, messagesOf(conversation)))
                addProperty("hasMore", false)
                add("sessionInfo", session(chat, conversation))
            }
        }
        // The map image of a point to share (LocationImageResponse), from the data's map URL.
        method == "GET" && endpoint.endsWith("user/users/location") -> JsonObject().apply {
            addProperty("url", locationMap(chat, query.getValue("latitude").toDouble(), query.getValue("longitude").toDouble()))
        }
        method == "GET" && endpoint.endsWith("user/users/csatForm") -> {
            val conversation = conversation(query["conversationId"])
            val ratings = synchronized(chatRatingsOf) { chatRatingsOf.getOrPut(this) { HashMap() } }
            JsonObject().apply {
                addProperty("shouldShowCsat", synchronized(ratings) { conversation.get("id").asString !in ratings })
                add("feedback", chat.getAsJsonObject("feedback"))
            }
        }
        // The new ticket form (NewTicketFormApiData): the data's form sections.
        method == "GET" && endpoint.endsWith("user/users/form") -> JsonObject().apply { add("form", chat.getAsJsonObject("newTicketForm")) }
        // A raised ticket (RaiseTicketRequest -> RaiseTicketResponse): kept, and a success when
        // every input the form requires has an answer.
        method == "POST" && endpoint.endsWith("user/users/raiseTicket") -> {
            val answers = JsonParser.parseString(call.body).asJsonObject.getAsJsonArray("form_response").map { it.asJsonObject }
            val answered = answers.filter { answer -> answer.get("response")?.takeUnless { it.isJsonNull }?.toString()?.trim('"')?.isNotBlank() == true }
                .map { it.get("question_id").asString }
            val required = chat.getAsJsonObject("newTicketForm").getAsJsonArray("forms").flatMap { it.asJsonObject.getAsJsonArray("input_fields") }
                .map { it.asJsonObject }.filter { it.get("is_optional")?.asBoolean != true }.map { it.get("question_id").asString }
            val raised = answered.containsAll(required)
            if (raised) synchronized(chatTicketsOf) { chatTicketsOf.getOrPut(this) { ArrayList() }.add(answers) }
            JsonObject().apply { addProperty("success", raised) }
        }
        // A submitted rating (SubmitCSAT -> SubmitCSATResponse): kept, and the session returned.
        method == "POST" && endpoint.endsWith("user/users/csat") -> {
            val request = JsonParser.parseString(call.body).asJsonObject
            val conversation = conversation(request.get("conversationId")?.asString)
            val ratings = synchronized(chatRatingsOf) { chatRatingsOf.getOrPut(this) { HashMap() } }
            synchronized(ratings) { ratings[conversation.get("id").asString] = request }
            JsonObject().apply { add("session", session(chat, conversation)) }
        }
        // An answer to a bot question (ZiaSubmitRequest -> ZiaSubmitResponse): kept as the user's
        // message, and the bot answers the chosen option (its valueId) from the conversation's
        // botAnswers.
        method == "POST" && endpoint.endsWith("user/bot") -> {
            val request = JsonParser.parseString(call.body).asJsonObject
            val conversation = conversation(request.get("sessionId")?.asString)
            val chosen = request.getAsJsonObject("ziaOptionsData")?.getAsJsonArray("optionInput")
                ?.mapNotNull { it.asJsonObject.get("valueId")?.asString }.orEmpty()
            val answer = conversation.getAsJsonArray("botAnswers")?.map { it.asJsonObject }
                ?.firstOrNull { it.get("valueId").asString in chosen }
            val sent = synchronized(chatMessages) {
                val messages = messagesOf(conversation)
                val sent = textMessage("${conversation.get("id").asString}-${messages.size() + 1}", request.get("zomatoMessageId")?.asString,
                    request.get("message")?.asString.orEmpty(), chat.getAsJsonObject("user"), System.currentTimeMillis())
                messages.add(sent)
                if (answer != null) messages.add("${conversation.get("id").asString}-${messages.size() + 1}".let { id ->
                    textMessage(id, id, answer.get("answer").asString, conversation.getAsJsonObject("agent"), sent.get("timestamp").asLong + 1)
                })
                sent
            }
            JsonObject().apply {
                addProperty("success", true)
                addProperty("internalMessageId", sent.get("internalMessageId")?.asString)
                addProperty("timestamp", sent.get("timestamp").asLong)
                add("sessionInfo", session(chat, conversation))
                answer?.get("actions")?.let { add("actions", it) }
            }
        }
        // The item selection page of a bot's question (FetchPageResponse): the conversation's itemSelectionPage.
        method == "GET" && endpoint.endsWith("user/bot/fetch-page") ->
            conversation(query["conversationId"]).getAsJsonObject("itemSelectionPage")
        // A form sheet's answers (its bottom button's request), answered with the conversation's
        // formAnswer (its actions).
        method == "POST" && endpoint.endsWith("user/users/formResponse") -> {
            val request = JsonParser.parseString(call.body).asJsonObject
            conversation(request.get("conversationId")?.asString).getAsJsonObject("formAnswer").deepCopy()
                .apply { addProperty("success", true) }
        }
        // Who read a message (ReadReceiptsResponse): the conversation's readers.
        method == "GET" && endpoint.endsWith("user/users/receipts") -> JsonObject().apply {
            addProperty("success", true)
            add("participants", conversation(query["conversationId"]).getAsJsonArray("readers") ?: JsonArray())
        }
        // The callback request (CallbackSessionRequest -> StartCallbackSessionResponse): the one kept,
        // made for the payload's order (else the first conversation) when there is none or a restart
        // is asked for; closeRequest cancels it and requestCallAgain requests it again.
        method == "POST" && endpoint.contains("user/users/callback/") -> {
            val request = runCatching { JsonParser.parseString(call.body).asJsonObject }.getOrNull()
            val payload = request?.get("payload_token")?.takeUnless { it.isJsonNull }?.asString
                ?.let { token -> synchronized(chatPayloadsOf) { chatPayloadsOf[this@chatApiAnswer]?.get(token) } }
            val (conversationId, status) = synchronized(chatCallbacksOf) {
                val kept = chatCallbacksOf[this@chatApiAnswer]
                val status = when {
                    endpoint.endsWith("closeRequest") -> "cancelled"
                    endpoint.endsWith("requestCallAgain") || kept == null || request?.get("action")?.takeUnless { it.isJsonNull }?.asString == "restart" -> "requested"
                    else -> kept.second
                }
                val id = kept?.first ?: (conversations.map { it.asJsonObject }
                    .firstOrNull { payload?.get("orderId") != null && it.get("orderId")?.asString == payload["orderId"] }
                    ?: conversation(null)).get("id").asString
                (id to status).also { chatCallbacksOf[this@chatApiAnswer] = it }
            }
            val conversation = conversation(conversationId)
            JsonObject().apply {
                add("session", chat.getAsJsonObject("callback").getAsJsonObject(status).deepCopy().apply {
                    addProperty("conversationId", conversationId)
                    addProperty("sessionId", conversation.get("sessionId").asString)
                    addProperty("callbackStatus", status)
                })
            }
        }
        // One message (SendMessageRequest -> SendMessageResponse) or several (MultiMessageRequest
        // -> MultiMessageResponse): each is kept in its conversation with a new server id. The
        // first sends of a conversation whose data names sendFailures (its message service down
        // for that many) are refused: success false, nothing kept.
        method == "POST" && (endpoint.endsWith("user/users/sendMessage") || endpoint.endsWith("user/users/sendMessages")) -> {
            val request = JsonParser.parseString(call.body).asJsonObject
            val conversation = conversation(request.get("conversationId")?.asString)
            val conversationId = conversation.get("id").asString
            val refused = synchronized(chatSendsRefusedOf) { chatSendsRefusedOf.getOrPut(this) { HashMap() } }
            val refuse = synchronized(refused) {
                val count = refused[conversationId] ?: 0
                (count < (conversation.get("sendFailures")?.asInt ?: 0)).also { if (it) refused[conversationId] = count + 1 }
            }
            if (refuse) return JsonObject().apply { addProperty("success", false); add("sessionInfo", session(chat, conversation)) }
            val single = endpoint.endsWith("sendMessage")
            val sent = if (single) JsonArray().apply { add(request) } else request.getAsJsonArray("messages")
            val stored = sent.map { element ->
                val message = element.asJsonObject
                synchronized(chatMessages) {
                    val messages = messagesOf(conversation)
                    val id = "${conversation.get("id").asString}-${messages.size() + 1}"
                    textMessage(id, message.get("messageId")?.asString, message.get("message")?.asString.orEmpty(),
                        chat.getAsJsonObject("user"), System.currentTimeMillis())
                        .also { if (message.get("type")?.takeUnless { type -> type.isJsonNull }?.asString == "location") it.keepAsLocation(chat, message) }
                        .also { messages.add(it) }
                }.also { sentMessage ->
                    // A chosen quick reply: the agent answers it, and its pill is not offered again.
                    val pillId = message.get("pillId")?.takeUnless { it.isJsonNull }?.asInt
                    val reply = conversation.getAsJsonArray("quickReplies")?.map { it.asJsonObject }
                        ?.firstOrNull { it.get("id").asInt == pillId } ?: return@also
                    chosenOf(conversation).add(pillId!!)
                    synchronized(chatMessages) {
                        val messages = messagesOf(conversation)
                        messages.add("${conversation.get("id").asString}-${messages.size() + 1}".let { id ->
                            textMessage(id, id, reply.get("answer").asString, conversation.getAsJsonObject("agent"),
                                sentMessage.get("timestamp").asLong + 1)
                        })
                    }
                }
            }
            JsonObject().apply {
                addProperty("success", true)
                add("sessionInfo", session(chat, conversation))
                if (single) {
                    val message = stored.first()
                    addProperty("internalMessageId", message.get("internalMessageId")?.asString)
                    addProperty("timestamp", message.get("timestamp").asLong)
                    add("message", message)
                } else {
                    add("messages", JsonArray().apply {
                        stored.forEach { message ->
                            add(JsonObject().apply {
                                addProperty("messageId", message.get("messageId").asString)
                                addProperty("internalMessageId", message.get("internalMessageId")?.asString)
                                addProperty("timestamp", message.get("timestamp").asLong)
                            })
                        }
                    })
                }
            }
        }
        else -> null
    }
}

/**
 * The user's MQTT settings as PubSubConfigResponse reads them: the data's broker, the user's id and
 * access token as the client's credentials, and the user's own topic (also its presence topic).
 */
private fun pubSubConfig(chat: JsonObject): JsonObject {
    val user = chat.getAsJsonObject("user")
    val pubSub = chat.getAsJsonObject("pubSub")
    val userTopic = JsonObject().apply {
        addProperty("topic", "users/${user.get("id").asString}")
        addProperty("qos", pubSub.get("qos").asInt)
    }
    return JsonObject().apply {
        add("config", JsonObject().apply {
            add("client", JsonObject().apply {
                addProperty("username", user.get("id").asString)
                addProperty("password", user.get("token").asString)
                addProperty("keepAliveTime", pubSub.get("keepAliveSeconds").asInt)
                addProperty("clientID", "android-${user.get("id").asString}")
            })
            add("broker", JsonObject().apply { addProperty("url", pubSub.get("broker").asString) })
        })
        add("presence", JsonObject().apply {
            add("topic", userTopic)
            add("status", JsonObject().apply { addProperty("online", 1); addProperty("offline", 0) })
        })
        add("userPubSub", userTopic)
    }
}

/**
 * The action that shows [replies] as quick reply pills (QuickReplyPillsActionContent): each a
 * button with the reply's text whose "text_message" action (SendPillMessageActionContent) sends
 * that text with the reply's id as its pill id.
 */
private fun quickReplyPills(replies: List<JsonObject>) = JsonObject().apply {
    addProperty("type", "quick_reply_pills")
    add("content", JsonObject().apply {
        add("pills", JsonArray().apply {
            replies.forEach { reply ->
                add(JsonObject().apply {
                    add("button", JsonObject().apply { addProperty("text", reply.get("text").asString) })
                    add("action", JsonObject().apply {
                        addProperty("type", "text_message")
                        add("content", JsonObject().apply {
                            addProperty("inputText", reply.get("text").asString)
                            addProperty("pillId", reply.get("id").asInt)
                        })
                    })
                })
            }
        })
    })
}

/**
 * A conversation's session as ChatSessionPubSubChannel reads it. A resolved conversation's session
 * carries its end banner (issueResolvedCta) and, until its rating is submitted, the data's feedback
 * as the chat's rating bar.
 */
private fun BackendStandIn.session(chat: JsonObject, conversation: JsonObject) = JsonObject().apply {
    addProperty("sessionId", conversation.get("sessionId").asString)
    addProperty("conversationId", conversation.get("id").asString)
    addProperty("status", conversation.get("status").asString)
    conversation.get("header")?.let { add("header", it) }
    if (conversation.get("status").asString == "resolved") {
        conversation.get("issueResolvedCta")?.let { add("issueResolvedCta", it) }
        val ratings = synchronized(chatRatingsOf) { chatRatingsOf.getOrPut(this@session) { HashMap() } }
        if (synchronized(ratings) { conversation.get("id").asString !in ratings }) add("feedback", chat.getAsJsonObject("feedback"))
    }
}

/**
 * [messages] as the app reads them: a file that a message names by a path of the data's "documents"
 * is kept to serve (the document's text as its bytes) and named by its full URL on this stand-in.
 */
private fun BackendStandIn.withDocuments(chat: JsonObject, messages: JsonArray): JsonArray {
    val documents = chat.getAsJsonObject("documents") ?: return messages
    synchronized(files) { documents.entrySet().forEach { (path, text) -> files.putIfAbsent(path, text.asString.toByteArray()) } }
    return JsonArray().apply {
        messages.map { it.asJsonObject }.forEach { message ->
            val url = (((message.get("content") as? JsonObject)?.get("data") as? JsonObject)?.get("url") as? JsonPrimitive)?.asString
            add(if (url == null || !documents.has(url)) message else message.deepCopy().also {
                it.getAsJsonObject("content").getAsJsonObject("data").addProperty("url", baseUrl + url)
            })
        }
    }
}

/** The data's map image URL (chat.locationMap) of the point at [latitude], [longitude]. */
private fun locationMap(chat: JsonObject, latitude: Double, longitude: Double) = chat.get("locationMap").asString
    .replace("{latitude}", latitude.toString()).replace("{longitude}", longitude.toString())

/**
 * A sent location (SendMessageRequest of type "location") kept as a location message as MessageBody
 * reads it (LocationMessageData): the text sent with it, its point and the point's map image.
 */
private fun JsonObject.keepAsLocation(chat: JsonObject, sent: JsonObject) {
    addProperty("contentType", "location")
    getAsJsonObject("content").getAsJsonObject("data").apply {
        addProperty("latitude", sent.get("latitude").asDouble)
        addProperty("longitude", sent.get("longitude").asDouble)
        addProperty("url", locationMap(chat, sent.get("latitude").asDouble, sent.get("longitude").asDouble))
    }
}

/** A text message as MessageBody reads it (content version 1, "text_message"). */
private fun textMessage(id: String, internalId: String?, text: String, sender: JsonObject, time: Long) = JsonObject().apply {
    addProperty("messageId", id)
    internalId?.let { addProperty("internalMessageId", it) }
    addProperty("contentType", "text_message")
    add("content", JsonObject().apply {
        addProperty("version", 1)
        add("data", JsonObject().apply { addProperty("content", text) })
    })
    add("senderInfo", JsonObject().apply {
        addProperty("senderId", sender.get("id").asString)
        addProperty("senderName", sender.get("name").asString)
        addProperty("senderClientId", sender.get("clientId").asInt)
    })
    addProperty("timestamp", time)
    addProperty("deliveryStatus", "delivered")
}
