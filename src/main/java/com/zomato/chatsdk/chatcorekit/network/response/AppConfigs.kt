/*
 * Gson maps the nested JSON sections of the chat app config onto this class, one nullable property
 * per section, keyed by the strings in @SerializedName. Changing a Kotlin property name is
 * harmless to parsing, but changing a key string stops that section from being read. Because the
 * class is Serializable, each nested config type must also be Serializable, or Java serialization
 * of an instance fails at runtime.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable, so a response missing any key still parses and callers must
 * null-check each section. The two Boolean flags default to null only for Kotlin callers, and
 * absent keys leave them null either way.
 */
data class AppConfigs(
    @Expose
    @SerializedName("attachment")
    val attachmentConfig: AttachmentConfig?,

    @Expose
    @SerializedName("messageReply")
    val messageReplyConfig: MessageReplyConfig?,

    @Expose
    @SerializedName("message")
    val messageConfig: MessageConfig?,

    @Expose
    @SerializedName("messageInfo")
    val messageInfoConfig: MessageInfoConfig?,

    @Expose
    @SerializedName("mqtt")
    val mqttAppConfig: MqttAppConfig?,

    @Expose
    @SerializedName("readReceipt")
    val readReceiptConfig: ReadReceiptConfig?,

    @Expose
    @SerializedName("typingFeature")
    val typingIndicatorConfig: TypingIndicatorConfig?,

    @Expose
    @SerializedName("chatWindow")
    val chatWindowConfig: ChatWindowConfig?,

    @Expose
    @SerializedName("messageInputSnippet")
    val messageInputSnippetConfig: MessageInputSnippetConfig?,

    @Expose
    @SerializedName("permissionStrings")
    val permissionStrings: PermissionStringConfig?,

    @Expose
    @SerializedName("colorConfig")
    val colorConfig: ColorConfig?,

    @Expose
    @SerializedName("htmlConfig")
    val htmlConfig: HtmlConfig?,

    @Expose
    @SerializedName("presence")
    val presenceConfig: PresenceConfig?,

    @Expose
    @SerializedName("should_allow_content_updation")
    val shouldAllowContentUpdation: Boolean? = null,

    @Expose
    @SerializedName("should_hide_previous_messages")
    val shouldHidePreviousMessages: Boolean? = null
) : Serializable
