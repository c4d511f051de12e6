package com.calvizo.bistro.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

/**
 * The support chat's media uploads (under unified-support/api/v1/), a multipart upload whose parts
 * the stand-in keeps in its [BackendStandIn.files]:
 * - POST user/media/initiateUpload (MediaFileBody): each file (its key) gets a new upload id.
 * - POST user/media/uploadPart (PartFileBody): each part's URL on this stand-in
 *   (chat-media/{uploadID}/{partNumber}), made room for in the files, so that the app's PUT of the
 *   part's bytes keeps them and answers their ETag.
 * - POST user/media/completeUpload (CompleteUploadedFileBody) and user/users/sendMultimediaMessage
 *   (MultimediaMessageBody): each file's parts, kept and tagged as its completedParts say, join into
 *   the file at chat-media/{key}; the files become a message of their conversation (an
 *   "email_message" with all of them, or an "image_message" and the like for each), sent by the
 *   data's chat user and kept like a typed message; the answer is the CompleteUploadResponse:
 *   success, the internal message id, timestamp, the last message and the files' urls. A part
 *   missing or not as tagged fails the upload (success false).
 */
internal fun BackendStandIn.chatMediaAnswer(call: BackendStandIn.Call): JsonElement? {
    if (call.method != "POST" || !call.path.startsWith("unified-support/api/v1/")) return null
    // A call without a JSON body (a bodiless POST of another route) is not the media's.
    val request = JsonParser.parseString(call.body).takeIf { it.isJsonObject }?.asJsonObject ?: return null
    return when {
        call.path.endsWith("user/media/initiateUpload") -> JsonObject().apply {
            add("files", JsonArray().apply {
                request.getAsJsonArray("files").map { it.asJsonObject }.forEach { file ->
                    add(JsonObject().apply {
                        addProperty("key", file.get("key").asString)
                        addProperty("success", true)
                        addProperty("uploadID", UUID.randomUUID().toString())
                    })
                }
            })
        }
        call.path.endsWith("user/media/uploadPart") -> JsonObject().apply {
            addProperty("success", true)
            add("requests", JsonArray().apply {
                request.getAsJsonArray("parts").map { it.asJsonObject }.forEach { part ->
                    val path = "chat-media/${part.get("uploadID").asString}/${part.get("partNumber").asInt}"
                    synchronized(files) { files[path] = ByteArray(0) }
                    add(JsonObject().apply {
                        addProperty("partNumber", part.get("partNumber").asInt)
                        addProperty("url", baseUrl + path)
                    })
                }
            })
        }
        call.path.endsWith("user/media/completeUpload") || call.path.endsWith("user/users/sendMultimediaMessage") ->
            completeChatUpload(request)
        else -> null
    }
}

/**
 * Joins the files of [request] from their kept parts and sends them: an "email_message" (the type a
 * MultimediaMessageBody may carry) as one message with all the files and the caption; else each
 * file as its own media message.
 */
private fun BackendStandIn.completeChatUpload(request: JsonObject): JsonObject {
    val user = data.getAsJsonObject("chat").getAsJsonObject("user")
    val uploaded = request.getAsJsonArray("files").map { it.asJsonObject }.map { file ->
        val parts = file.getAsJsonArray("completedParts").map { it.asJsonObject }.sortedBy { it.get("partNumber").asInt }
            .map { part ->
                val bytes = synchronized(files) { files["chat-media/${file.get("uploadID").asString}/${part.get("partNumber").asInt}"] }
                bytes?.takeIf { it.isNotEmpty() && eTag(it) == part.get("etag").asString }
            }
        file to if (parts.isEmpty() || null in parts) null else parts.reduce { all, part -> all!! + part!! }
    }
    if (uploaded.isEmpty() || uploaded.any { it.second == null }) return JsonObject().apply { addProperty("success", false) }
    // Each file's data as its media message reads it (ImageMessageData and its kin), kept at its url.
    val media = uploaded.map { (file, bytes) ->
        val key = file.get("key").asString
        synchronized(files) { files["chat-media/$key"] = bytes!! }
        file to JsonObject().apply {
            addProperty("url", baseUrl + "chat-media/$key")
            addProperty("key", key)
            addProperty("width", file.get("width")?.asInt)
            addProperty("height", file.get("height")?.asInt)
            file.get("caption")?.takeUnless { it.isJsonNull }?.let { add("caption", it) }
        }
    }
    val email = request.get("type")?.asString == "email_message"
    // The email's one message (EmailMessageData: its files and its caption as plain text), or each file's.
    val contents = if (email) listOf(media.first().first to ("email_message" to JsonObject().apply {
        add("files", JsonArray().apply {
            media.forEach { (file, data) -> add(data.deepCopy().apply { add("mediaType", file.get("mediaType")) }) }
        })
        request.get("caption")?.takeUnless { it.isJsonNull }?.let { add("content", it) }
        addProperty("contentType", "text/plain")
    })) else media.map { (file, data) -> file to ("${file.get("mediaType").asString}_message" to data) }
    val internalId = request.get("messageId")?.asString ?: media.first().first.get("messageID")?.asString
    val time = System.currentTimeMillis()
    val sent = contents.mapIndexed { index, (file, content) ->
        withChatMessages(request.get("conversationId")?.asString ?: file.get("conversationID")?.asString) { conversation, messages ->
            JsonObject().apply {
                addProperty("messageId", "${conversation.get("id").asString}-${messages.size() + 1}")
                addProperty("internalMessageId", if (email) internalId else file.get("messageID")?.asString ?: internalId)
                addProperty("contentType", content.first)
                add("content", JsonObject().apply {
                    addProperty("version", 1)
                    add("data", content.second)
                })
                add("senderInfo", JsonObject().apply {
                    addProperty("senderId", user.get("id").asString)
                    addProperty("senderName", user.get("name").asString)
                    addProperty("senderClientId", user.get("clientId").asInt)
                })
                addProperty("timestamp", time + index)
                addProperty("deliveryStatus", "delivered")
            }.also { messages.add(it) }
        }
    }
    return JsonObject().apply {
        addProperty("success", true)
        addProperty("internalMessageId", internalId)
        addProperty("timestamp", time)
        add("message", sent.last())
        add("files", JsonArray().apply {
            media.forEach { (file, data) ->
                add(JsonObject().apply {
                    add("internalMessageId", file.get("messageID"))
                    add("url", data.get("url"))
                    add("key", data.get("key"))
                })
            }
        })
    }
}
