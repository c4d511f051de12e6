/*
 * Holds the SDK's process-wide state in one singleton: the host's registered session, the MQTT
 * init data and the current conversation data. getSdkInit and getMqttInitData throw
 * ChatSdkInitializationException while their field is still null, so the host must register its
 * session before other SDK code reads it. The UI and logging helpers do nothing in that case
 * instead. Presence publishing depends on the MQTT config, the live client connection and the
 * presence setting together, and user auth data is written to preferences rather than kept in
 * memory.
 */
package com.zomato.chatsdk.chatcorekit.utils

import android.content.Context
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.init.ChatSdkUserAuthData
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientHolder
import com.zomato.chatsdk.chatcorekit.network.request.MqttPresencePublishData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.init.ChatSdkSessionHelper
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.mqtt.MqttListener

object ChatSdkState {
    /**
     * Set by the host, either directly or through initInterface; it stays null until then.
     */
    @JvmField
    var sdkInit: ChatSdkSessionHelper? = null
    /**
     * getMqttInitData throws while this is null, whereas publishPresence and buildPresenceMessage
     * just return early.
     */
    @JvmField
    var mqttInitData: MqttInitData? = null
    /**
     * Created on the first setConversationId or setPayloadToken call and shared by both, so
     * setting one keeps the other.
     */
    @JvmField
    var chatCoreData : ChatCoreData? = null
    @JvmField
    val TAG: String = ChatSdkState::class.java.name

    /**
     * The session the host registered when it started; the same as [sdkInit].
     */
    var initInterface: ChatSdkSessionHelper?
        get() = sdkInit
        set(value) {
            sdkInit = value
        }

    /**
     * Whether the host has registered its session.
     */
    fun isInitialized(): Boolean = sdkInit != null

    /**
     * Hands a screen's state change to the host's session, if one is registered.
     */
    fun trackUiEvent(uiType: String, uiEventType: String) {
        sdkInit?.onUiEvent(uiType, uiEventType)
    }

    /**
     * A screen of the host has been created: the event goes to the host's session, if one is
     * registered.
     */
    fun onPageCreated() {
        trackUiEvent(UI_TYPE.ACTIVITY.name, UI_EVENT_TYPE.CREATED.name)
    }

    /**
     * Hands a caught exception to the host's session, if one is registered.
     */
    fun reportThrowable(throwable: Throwable) {
        sdkInit?.logException(throwable)
    }

    /**
     * Turns the null case into a tracked ChatSdkInitializationException, so every caller fails
     * with the same message instead of a bare NullPointerException.
     */
    fun getSdkInit(): ChatSdkSessionHelper {
        return try {
            sdkInit!!
        } catch (e: NullPointerException) {
            ChatEventTracker.trackException(e)
            throw ChatSdkInitializationException("Please initialize Chat SDK in Application Class..")
        }
    }

    /**
     * Returns ChatSdkManager.applicationInstance only after the session check, so it throws when
     * no session is registered.
     */
    fun getAppContext(): Context {
        getSdkInit()
        return ChatSdkManager.applicationInstance
    }

    fun getMqttInitData(): MqttInitData {
        return try {
            mqttInitData!!
        } catch (e: NullPointerException) {
            ChatEventTracker.trackException(e, true)
            throw ChatSdkInitializationException("Please initialize Chat SDK in Application Class..")
        }
    }

    /**
     * Does nothing when no presence topic is configured or the client is not connected. Otherwise
     * it logs the message and requires a session, throwing without one. It then publishes to that
     * single topic only if the presence setting is enabled, and tracks
     * MQTT_PRESENCE_CONFIG_DISABLED when it is not.
     */
    fun publishPresence(isOnline: Boolean) {
        val topic = mqttInitData?.mqttPresenceConfig?.topicConfig?.topic ?: return
        if (!isMqttConnected()) return
        val message = buildPresenceMessage(isOnline)

        ChatEventTracker.logDebug(TAG, message)
        getSdkInit()
        if (ChatSdkSettings.presenceConfig?.enabled == true) {
            MqttClientHolder.client?.publish(message, listOf(topic))
        } else {
            ChatEventTracker.trackEventWithTags("MQTT_PRESENCE_CONFIG_DISABLED")
        }
    }

    /**
     * Picks the configured online or offline status and sends it with the session's userId and
     * clientId; with online 1 and offline 0, an offline call sends status 0. A missing status
     * config, a missing online or offline value, or a failed toJson all give an empty string.
     */
    fun buildPresenceMessage(isOnline: Boolean): String {
        return mqttInitData?.mqttPresenceConfig?.statusConfig?.let { statusConfig ->
            val online = statusConfig.online
            val offline = statusConfig.offline
            if (online != null && offline != null) {
                val statusInt = if (isOnline) online else offline
                toJson(
                    MqttPresencePublishData(
                        status = statusInt.toInt(),
                        customerId = getSdkInit().userId,
                        clientId = getSdkInit().clientId,
                    )
                )
            } else {
                null
            }
        }.orEmpty()
    }

    fun isMqttConnected(): Boolean = MqttClientHolder.client?.isConnected() ?: false

    /**
     * False when there is no client, no subscription store or no entry for this subscriber;
     * otherwise true only if that subscriber's topics contain this topic.
     */
    fun isSubscribed(subscriber: MqttListener, topic: String): Boolean =
        (MqttClientHolder.client
            ?.subscriptionStore
            ?.subscriberTopics
            ?.get(subscriber)
            ?: emptySet<String>())
            .let { set -> set.isNotEmpty() && set.contains(topic) }

    /**
     * A null clientId or tokenExpiryTime writes nothing for its key and leaves any earlier value
     * in place. The Int and Long writers take the value before the key, unlike putString2.
     */
    fun saveUserAuthData(chatSdkUserAuthData: ChatSdkUserAuthData) {
        BasePreferencesManager.putString2("chat_sdk_access_token", chatSdkUserAuthData.accessToken)
        chatSdkUserAuthData.clientId?.toInt()?.let { BasePreferencesManager.putInt2(it, "chat_sdk_client_id") }
        BasePreferencesManager.putString2("chat_sdk_user_id", chatSdkUserAuthData.userId)
        BasePreferencesManager.putString2("chat_sdk_user_name", chatSdkUserAuthData.userName)
        BasePreferencesManager.putString2("chat_sdk_user_profile_url", chatSdkUserAuthData.userImage)
        chatSdkUserAuthData.tokenExpiryTime?.toLong()?.let {
            BasePreferencesManager.putLong2(
                it, "chat_sdk_access_token_expiry_time")
        }
    }

    /**
     * Reads the key that saveUserAuthData writes the user id under, and returns an empty string
     * when nothing is stored.
     */
    fun getUserId(): String {
        return BasePreferencesManager.getString("chat_sdk_user_id", "")
    }

    fun setConversationId(conversationId: String?) {
        if(chatCoreData == null){
            chatCoreData = ChatCoreData()
        }
        chatCoreData?.conversationId = conversationId
    }

    fun setPayloadToken(payloadToken: String?) {
        if(chatCoreData == null){
            chatCoreData = ChatCoreData()
        }
        chatCoreData?.payloadToken = payloadToken
    }

    /**
     * Stores the payload token of the user's chat launch, as [setPayloadToken] does; null clears it.
     */
    fun saveUserAuthPayload(payloadToken: String?) = setPayloadToken(payloadToken)

    /**
     * Runs [block] with the four values when none of them is null; null otherwise.
     */
    inline fun <A : Any, B : Any, C : Any, D : Any, R> ifNotNull(
        first: A?,
        second: B?,
        third: C?,
        fourth: D?,
        block: (A, B, C, D) -> R
    ): R? {
        // A null in any position returns null before block runs, so the caller cannot tell that
        // case from a block that itself returns null.
        if (first == null || second == null || third == null || fourth == null) return null
        return block(first, second, third, fourth)
    }
}
