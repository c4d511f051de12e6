package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Colours of the parts of the chat window around the messages: the message input box, the reply
 * preview above it, the permission banner, the connectivity and bot error banners, and the control
 * that jumps to the latest messages.
 */
data class WindowComponentsColor(
    @Expose @SerializedName("messageInputBox") val messageInputBox: MessageInputBoxColor? = null,
    @Expose @SerializedName("replyContainer") val replyContainer: ReplyContainerColor? = null,
    @Expose @SerializedName("permissionBanner") val permissionBanner: PermissionBannerColor? = null,
    @Expose @SerializedName("errorBanner") val errorBannerColor: ErrorBannerColor? = null,
    @Expose @SerializedName("botErrorBanner") val botErrorBannerColor: ErrorBannerColor? = null,
    @Expose @SerializedName("jumpRecentControl") val jumpRecentControlColor: JumpRecentControlColor? = null
) : Serializable
