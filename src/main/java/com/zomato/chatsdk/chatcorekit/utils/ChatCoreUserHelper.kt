package com.zomato.chatsdk.chatcorekit.utils

/**
 * The signed-in chat user, as the host's session (ChatSdkState.getSdkInit()) gives it.
 */
object ChatCoreUserHelper {

    /**
     * The current user; throws ChatSdkInitializationException before the SDK is initialized.
     */
    @JvmStatic
    fun getUserInfo(): UserInfo = UserInfo

    /**
     * Id, client id, name and picture of the signed-in user, read from the session on each call.
     */
    object UserInfo {

        fun getUserId(): String = ChatSdkState.getSdkInit().userId

        fun getClientId(): Int = ChatSdkState.getSdkInit().clientId

        fun getUserName(): String? = ChatSdkState.getSdkInit().userName

        fun getProfileImageUrl(): String? = ChatSdkState.getSdkInit().ownerImage
    }
}
