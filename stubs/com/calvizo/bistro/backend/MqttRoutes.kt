package com.calvizo.bistro.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import io.netty.buffer.Unpooled
import io.netty.handler.codec.mqtt.MqttMessageBuilders
import io.netty.handler.codec.mqtt.MqttQoS
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.file.Files
import java.util.Properties
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The chat's live channel, from the data's "mqtt" section: an MQTT broker (Moquette) on the
 * loopback address beside the stand-in, in place of the backend's broker, which can't be had here.
 * - the user's pub-sub config (user/pubsubconfig, answered by the chat's routes) names this broker,
 *   so the chat connects to it and subscribes to the user's topic;
 * - a message the user sends (user/users/sendMessage, kept by the chat's routes) that asks what one
 *   of the data's agent replies answers gets that answer from the conversation's agent, published
 *   to the user's topic as the backend's "message" event, so it shows in the chat live, and is
 *   kept with the conversation's messages, so a fetch of them shows it too; the agent's typing
 *   ("typingEvents") starts at once and ends with the answer;
 * - the bot's answer to an option the user chose (user/bot, kept by the chat's routes) and the
 *   agent's answer to a quick reply the user chose (a sent message with a pill id, kept there too)
 *   are published to the user's topic in the same way.
 * The chat's client always connects over TLS: the broker serves a certificate made for its address
 * when it starts, and this JVM's default trust store is pointed at it.
 */
internal fun BackendStandIn.mqttAnswer(call: BackendStandIn.Call): JsonElement? {
    val live = data.getAsJsonObject("mqtt") ?: return null
    val (method, path) = call
    return when {
        path.endsWith("user/pubsubconfig") -> chatAnswer(call)?.also { answer ->
            val config = answer.asJsonObject
            config.getAsJsonObject("config").getAsJsonObject("broker").addProperty("url", LiveBroker.url)
            synchronized(userTopics) { userTopics[this] = config.getAsJsonObject("userPubSub").get("topic").asString }
        }
        method == "POST" && path.endsWith("user/users/sendMessage") -> chatAnswer(call)?.also {
            // A refused send gets no answer.
            if (!it.asJsonObject.get("success").asBoolean) return it
            answerLive(live, call)
            val request = JsonParser.parseString(call.body).asJsonObject
            if (request.get("pillId")?.isJsonNull == false) {
                answerKeptLive(live, request.get("conversationId")?.asString, request.get("messageId")?.asString)
            }
        }
        method == "POST" && path.endsWith("user/bot") -> chatAnswer(call)?.also {
            val request = JsonParser.parseString(call.body).asJsonObject
            answerKeptLive(live, request.get("sessionId")?.asString, request.get("zomatoMessageId")?.asString)
        }
        else -> null
    }
}

/**
 * The live channel's entry in the stand-in's routes, made with the stand-in: the broker starts
 * then, before the app first sets up TLS, whose default trust (the broker's certificate among it)
 * is taken once.
 */
internal fun BackendStandIn.mqttRoute(): (BackendStandIn.Call) -> JsonElement? {
    LiveBroker.start()
    return { mqttAnswer(it) }
}

/** Each stand-in's user topic, as its pub-sub config last gave it out. */
private val userTopics = java.util.WeakHashMap<BackendStandIn, String>()

/** The agent's replies go out after the sent message's own answer, as a live agent's would. */
private val replies = Executors.newSingleThreadScheduledExecutor { Thread(it, "mqtt-agent").apply { isDaemon = true } }

/**
 * Publishes the agent's reply to the message in [call], if one of the data's agent replies
 * (keywords, answer) has a keyword that the message holds, to the user's topic, and keeps it with
 * the conversation's messages.
 */
private fun BackendStandIn.answerLive(live: JsonObject, call: BackendStandIn.Call) {
    val topic = synchronized(userTopics) { userTopics[this] } ?: return
    val request = JsonParser.parseString(call.body).asJsonObject
    val text = request.get("message")?.asString?.lowercase() ?: return
    val reply = live.getAsJsonArray("agentReplies").map { it.asJsonObject }.firstOrNull { reply ->
        reply.getAsJsonArray("keywords").any { it.asString.lowercase() in text }
    } ?: return
    val conversation = withChatMessages(request.get("conversationId")?.asString) { conversation, _ -> conversation }
    replies.execute { publishTyping(topic, conversation, "start", System.currentTimeMillis()) }
    replies.schedule({
        val message = withChatMessages(request.get("conversationId")?.asString) { conversation, messages ->
            agentMessage(conversation, reply.get("answer").asString, "${conversation.get("id").asString}-${messages.size() + 1}")
                .also { messages.add(it) }
        }
        // The client takes a topic's events in the order of their times: the typing ends just before the reply.
        publishTyping(topic, conversation, "end", message.get("timestamp").asLong - 1)
        publishLive(topic, message)
    }, live.get("replyDelayMillis").asLong, TimeUnit.MILLISECONDS)
}

/**
 * Publishes to [topic] that the [conversation]'s agent starts or ends ([type]) typing, at [time],
 * as the "typingEvents" event that MqttTypingEvent reads.
 */
private fun publishTyping(topic: String, conversation: JsonObject, type: String, time: Long) {
    val agent = conversation.getAsJsonObject("agent")
    val typing = JsonObject().apply {
        addProperty("type", type)
        addProperty("conversationId", conversation.get("id").asString)
        addProperty("userId", agent.get("id").asString)
        addProperty("clientId", agent.get("clientId").asInt)
        addProperty("name", agent.get("name").asString)
    }
    val event = JsonObject().apply {
        addProperty("id", UUID.randomUUID().toString())
        addProperty("timestamp", time)
        addProperty("type", "typingEvents")
        add("data", JsonObject().apply { addProperty("type", "typingEvents"); add("data", typing) })
    }
    LiveBroker.publish(topic, event.toString())
}

/**
 * Publishes the answer of the conversation's agent (the bot's to a chosen option, the agent's to
 * a chosen quick reply), as the chat's routes kept it right after the user's message whose
 * internal id is [sentId], to the user's topic.
 */
private fun BackendStandIn.answerKeptLive(live: JsonObject, conversationId: String?, sentId: String?) {
    val topic = synchronized(userTopics) { userTopics[this] } ?: return
    val answer = withChatMessages(conversationId) { conversation, messages ->
        val sent = messages.indexOfFirst { it.asJsonObject.get("internalMessageId")?.asString == sentId }
        val bot = conversation.getAsJsonObject("agent").get("id").asString
        messages.drop(sent + 1).firstOrNull()?.asJsonObject
            ?.takeIf { sent >= 0 && it.getAsJsonObject("senderInfo").get("senderId").asString == bot }
    } ?: return
    replies.schedule({ publishLive(topic, answer) }, live.get("replyDelayMillis").asLong, TimeUnit.MILLISECONDS)
}

/** A text message of the [conversation]'s agent, as MessageBody reads it. */
private fun agentMessage(conversation: JsonObject, text: String, id: String): JsonObject {
    val agent = conversation.getAsJsonObject("agent")
    val time = System.currentTimeMillis()
    return JsonObject().apply {
        addProperty("messageId", id)
        addProperty("internalMessageId", UUID.randomUUID().toString())
        addProperty("contentType", "text_message")
        add("content", JsonObject().apply {
            addProperty("version", 1)
            add("data", JsonObject().apply { addProperty("content", text) })
        })
        add("senderInfo", JsonObject().apply {
            addProperty("senderId", agent.get("id").asString)
            addProperty("senderName", agent.get("name").asString)
            addProperty("senderClientId", agent.get("clientId").asInt)
        })
        addProperty("timestamp", time)
        addProperty("deliveryStatus", "delivered")
    }
}

/**
 * Publishes [message] to [topic] in the event shape MqttConnectionManager and MqttMessageData
 * read: the event's id and time, and its "data" holding the typed event.
 */
private fun publishLive(topic: String, message: JsonObject) {
    val event = JsonObject().apply {
        addProperty("id", message.get("messageId").asString)
        addProperty("timestamp", message.get("timestamp").asLong)
        addProperty("type", "message")
        add("data", JsonObject().apply { addProperty("type", "message"); add("data", message) })
    }
    LiveBroker.publish(topic, event.toString())
}

/** The broker, one for the sandbox, started with its first stand-in and stopped when the JVM ends. */
private object LiveBroker {
    private val host: String = InetAddress.getLoopbackAddress().hostAddress
    private val server = Server()

    /** The broker's address as the chat's client takes it: TLS on the loopback address. */
    val url: String

    init {
        // The JDK reads its default trust store once a JVM, so a broker of a later test class (another
        // sandbox) in the same JVM takes the key store that the first one made and the JVM trusts.
        val earlier = System.getProperty("javax.net.ssl.trustStore")?.let(::File)?.takeIf { it.name == "broker.p12" && it.exists() }
        val password = earlier?.let { System.getProperty("javax.net.ssl.trustStorePassword") } ?: UUID.randomUUID().toString()
        val keyStore = earlier ?: File(Files.createTempDirectory("mqtt-broker").toFile().apply { deleteOnExit() }, "broker.p12")
        keyStore.deleteOnExit()
        if (earlier == null) {
            // A certificate for the broker's address, made by the JDK's keytool.
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            val made = ProcessBuilder(keytool, "-genkeypair", "-alias", "broker", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "2", "-dname", "CN=$host", "-ext", "SAN=ip:$host", "-storetype", "PKCS12",
                "-keystore", keyStore.path, "-storepass", password, "-keypass", password)
                .redirectErrorStream(true).start()
            val output = made.inputStream.bufferedReader().readText()
            check(made.waitFor() == 0) { "keytool failed: $output" }
        }
        // A free port of the loopback address: the broker binds its port after startServer returns.
        val port = ServerSocket(0, 0, InetAddress.getByName(host)).use { it.localPort }
        server.startServer(MemoryConfig(Properties().apply {
            setProperty("host", host)
            setProperty("port", "disabled")
            setProperty("ssl_port", port.toString())
            setProperty("jks_path", keyStore.path)
            setProperty("key_store_type", "pkcs12")
            setProperty("key_store_password", password)
            setProperty("key_manager_password", password)
            setProperty("allow_anonymous", "true")
            setProperty("persistence_enabled", "false")
            setProperty("telemetry_enabled", "false")
        }))
        Runtime.getRuntime().addShutdownHook(Thread { server.stopServer() })
        // The chat's client checks the broker's certificate against the default trust store.
        System.setProperty("javax.net.ssl.trustStore", keyStore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", password)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        url = "ssl://$host:$port"
    }

    /** Starts the broker, if it has not started yet (its object's making starts it). */
    fun start() = url

    /** Publishes [payload] to [topic] at QoS 1 as the backend. */
    fun publish(topic: String, payload: String) {
        server.internalPublish(MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_LEAST_ONCE)
            .retained(false).payload(Unpooled.copiedBuffer(payload.toByteArray(Charsets.UTF_8))).build(), "backend")
    }
}
