/*
 * Answers the chat core's session questions by reading live state on each access; nothing is
 * cached, so the user values follow what is stored in preferences and the open chat follows
 * ChatSdkState. The owner shown on the user's own messages mirrors the user's id and name. The
 * context and the platform name come through ChatSdkManager, so both throw
 * ChatSdkInitializationException until the host has set them.
 */
package com.zomato.chatsdk.init

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.util.Pair
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatcorekit.utils.MqttInitData
import com.zomato.commons.helpers.BasePreferencesManager

/**
 * The session the host app registers with the chat core when it starts (ChatSdkState.initInterface).
 * The user comes from what ChatSdkState.saveUserAuthData stored after sign-in, the open chat from
 * the chat core data, and the host facts from the application and the host's
 * [ChatSdkTokenProvider].
 */
class ChatCoreKitInitImpl : ChatSdkSessionHelper {

    override val appContext: Context
        get() = ChatSdkManager.getApplication()

    /**
     * Empty string when no user id is stored under this key.
     */
    override val userId: String
        get() = BasePreferencesManager.getString("chat_sdk_user_id", "")

    /**
     * Declared nullable but an unset name reads as the empty string, which ownerName and ownerText
     * pass on.
     */
    override val userName: String?
        get() = BasePreferencesManager.getString("chat_sdk_user_name", "")

    override val clientId: Int
        get() = BasePreferencesManager.getInt("chat_sdk_client_id", 0)

    /**
     * Null while ChatSdkState holds no chat core data, as is payloadToken.
     */
    override val conversationId: String?
        get() = ChatSdkState.chatCoreData?.conversationId

    override val payloadToken: String?
        get() = ChatSdkState.chatCoreData?.payloadToken

    override val mqttInitData: MqttInitData?
        get() = ChatSdkState.mqttInitData

    override val ownerId: String?
        get() = userId

    override val ownerName: String?
        get() = userName

    override val ownerText: String?
        get() = userName

    override val ownerSubtitle: String?
        get() = null

    /**
     * A stored empty url becomes null, so callers see no image rather than a blank url.
     */
    override val ownerImage: String?
        get() = BasePreferencesManager.getString("chat_sdk_user_profile_url", "").ifEmpty { null }

    override fun getApplicationType(): String = ChatSdkManager.getSupportUtils().getPlatformName()

    override fun getAppVersion(): String {
        val context = appContext
        return try {
            // A null versionName becomes the empty string, the same result as a failed package
            // lookup.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    override fun getUserType(): String = "customer"

    override fun isMqttConnected(): Boolean = ChatSdkState.isMqttConnected()

    /**
     * Null means the chat backend is called without basic authentication.
     */
    override fun getBasicAuthCredentials(): Pair<String, String>? = null

    override fun onUiEvent(uiType: String, uiEventType: String) {
        Log.d(TAG, "$uiType $uiEventType")
    }

    override fun logException(throwable: Throwable) {
        Log.e(TAG, throwable.toString(), throwable)
    }

    private companion object {
        const val TAG = "ChatCoreKitInit"
    }
}
