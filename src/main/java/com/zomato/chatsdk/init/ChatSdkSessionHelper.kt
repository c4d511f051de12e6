package com.zomato.chatsdk.init

import android.content.Context
import android.util.Pair
import com.zomato.chatsdk.chatcorekit.utils.MqttInitData

/**
 * The session the host app opens for the chat SDK (kept in ChatSdkState.sdkInit): who the signed-in
 * user is, the conversation and payload token of the open chat, how the owner of the user's own
 * messages is shown, and the facts about the host that tracking and the network client send.
 */
interface ChatSdkSessionHelper {

    /**
     * The host application's context.
     */
    val appContext: Context

    /**
     * The chat user id of the signed-in user.
     */
    val userId: String

    /**
     * The display name of the signed-in user.
     */
    val userName: String?

    /**
     * The numeric client id under which the user chats.
     */
    val clientId: Int

    /**
     * The conversation of the open chat, if one is open.
     */
    val conversationId: String?

    /**
     * The payload token of the open chat, if one is open.
     */
    val payloadToken: String?

    /**
     * The MQTT settings of the session.
     */
    val mqttInitData: MqttInitData?

    /**
     * Id, name, text, subtitle and image url of the owner shown on the user's own messages.
     */
    val ownerId: String?
    val ownerName: String?
    val ownerText: String?
    val ownerSubtitle: String?
    val ownerImage: String?

    /**
     * The kind of host application, sent with every tracked event.
     */
    fun getApplicationType(): String

    /**
     * The host application's version name.
     */
    fun getAppVersion(): String

    /**
     * The kind of user signed in (customer, merchant, ...).
     */
    fun getUserType(): String

    /**
     * Whether the session's MQTT client is connected.
     */
    fun isMqttConnected(): Boolean

    /**
     * User name and password of the chat backend's basic authentication; null when it needs none.
     */
    fun getBasicAuthCredentials(): Pair<String, String>?

    /**
     * A screen of the SDK changed state ([uiEventType]: started, stopped, ...).
     */
    fun onUiEvent(uiType: String, uiEventType: String)

    /**
     * Reports an exception the SDK caught, to the host's crash reporting.
     */
    fun logException(throwable: Throwable)
}
