/*
 * Looks up chat color settings from the shared ChatSdkSettings.colorConfig, walking a chain of
 * nullable sections, so a missing section at any level gives null instead of an error. Owner-based
 * getters use the incoming-message section for OwnerType.RECEIVER and the outgoing section for
 * every other owner. Reply and separator getters choose the section by a boolean flag instead. A
 * few getters turn the setting into a color Int with ChatUiKit.resolveColor, and fall back to a
 * fixed resource or theme token when that gives null. The object keeps no state of its own and
 * reads the settings on every call, so a replaced colorConfig is seen on the next call.
 */
package com.zomato.chatsdk.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.getColorFromToken

object MessageColorUtils {

    /**
     * Only RECEIVER is matched explicitly; any other OwnerType value, including one added later,
     * falls to the outgoing getter.
     */
    fun getControlsColor(owner: OwnerType): ColorData? {
        return when (owner) {
            OwnerType.RECEIVER -> ChatSdkSettings.colorConfig?.messaging?.incomingMessage?.controlsColor
            else -> getOutgoingControlsColor()
        }
    }

    fun getBgColor(owner: OwnerType): ColorData? {
        return when (owner) {
            OwnerType.RECEIVER -> ChatSdkSettings.colorConfig?.messaging?.incomingMessage?.bgColor
            else -> getOutgoingBgColor()
        }
    }

    fun getBorderColor(owner: OwnerType): ColorData? {
        return when (owner) {
            OwnerType.RECEIVER -> ChatSdkSettings.colorConfig?.messaging?.incomingMessage?.borderColor
            else -> getOutgoingBorderColor()
        }
    }

    fun getTextColor(owner: OwnerType): ColorData? {
        return when (owner) {
            OwnerType.RECEIVER -> ChatSdkSettings.colorConfig?.messaging?.incomingMessage?.textColor
            else -> getOutgoingTextColor()
        }
    }

    fun getIncomingUsernameColor(): ColorData? {
        return ChatSdkSettings.colorConfig?.messaging?.incomingMessage?.usernameColor
    }

    fun getOutgoingUsernameColor(): ColorData? {
        return ChatSdkSettings.colorConfig?.messaging?.outgoingMessage?.usernameColor
    }

    /**
     * Here the caller passes a flag instead of an OwnerType: true reads
     * outgoingMessage.replyContainer, and false reads the incoming one.
     */
    fun getReplyUsernameColor(isOutgoing: Boolean): ColorData? {
        return when (isOutgoing) {
            true -> ChatSdkSettings.colorConfig?.messaging?.outgoingMessage?.replyContainer?.usernameColor
            else -> ChatSdkSettings.colorConfig?.messaging?.incomingMessage?.replyContainer?.usernameColor
        }
    }

    fun getReplyBgColor(isOutgoing: Boolean): ColorData? {
        return when (isOutgoing) {
            true -> ChatSdkSettings.colorConfig?.messaging?.outgoingMessage?.replyContainer?.bgColor
            else -> ChatSdkSettings.colorConfig?.messaging?.incomingMessage?.replyContainer?.bgColor
        }
    }

    fun getReplyTextColor(isOutgoing: Boolean): ColorData? {
        return when (isOutgoing) {
            true -> ChatSdkSettings.colorConfig?.messaging?.outgoingMessage?.replyContainer?.textColor
            else -> ChatSdkSettings.colorConfig?.messaging?.incomingMessage?.replyContainer?.textColor
        }
    }

    /**
     * The horizontal separator is read from inside replyContainer, while the vertical separator
     * below is read straight from the message section.
     */
    fun getReplyHorizontalSeparatorColor(isOutgoing: Boolean): ColorData? {
        return when (isOutgoing) {
            true -> ChatSdkSettings.colorConfig?.messaging?.outgoingMessage?.replyContainer?.horizontalSeparatorColor
            else -> ChatSdkSettings.colorConfig?.messaging?.incomingMessage?.replyContainer?.horizontalSeparatorColor
        }
    }

    /**
     * Because this value sits on the message section itself, a config that has no replyContainer
     * can still supply it.
     */
    fun getVerticalSeparatorColor(isOutgoing: Boolean): ColorData? {
        return when (isOutgoing) {
            true -> ChatSdkSettings.colorConfig?.messaging?.outgoingMessage?.verticalSeparatorColor
            else -> ChatSdkSettings.colorConfig?.messaging?.incomingMessage?.verticalSeparatorColor
        }
    }

    /**
     * The owner-based getters above delegate to this getter and its siblings, so changing a path
     * here also changes what those getters return for non-receiver owners.
     */
    fun getOutgoingBorderColor(): ColorData? {
        return ChatSdkSettings.colorConfig?.messaging?.outgoingMessage?.borderColor
    }

    fun getOutgoingBgColor(): ColorData? {
        return ChatSdkSettings.colorConfig?.messaging?.outgoingMessage?.bgColor
    }

    fun getOutgoingTextColor(): ColorData? {
        return ChatSdkSettings.colorConfig?.messaging?.outgoingMessage?.textColor
    }

    fun getOutgoingControlsColor(): ColorData? {
        return ChatSdkSettings.colorConfig?.messaging?.outgoingMessage?.controlsColor
    }

    /**
     * A null status returns null before the config is read. Only the outgoing section holds status
     * icon colors, so incoming messages have no per-status setting. The when lists all five states
     * with no else branch, so adding a DeliveryStatus constant makes this fail to compile until it
     * is handled.
     */
    fun getStatusIconColor(status: DeliveryStatus?): ColorData? {
        status ?: return null
        val statusColor = ChatSdkSettings.colorConfig?.messaging?.outgoingMessage?.statusIconColor
        return when (status) {
            DeliveryStatus.FAILED -> statusColor?.failed
            DeliveryStatus.SENDING -> statusColor?.sending
            DeliveryStatus.SENT -> statusColor?.sent
            DeliveryStatus.DELIVERED -> statusColor?.delivered
            DeliveryStatus.READ -> statusColor?.read
        }
    }

    /**
     * Same receiver/other split as getTextColor, but the outgoing path is written inline instead
     * of going through a shared outgoing getter.
     */
    fun getUnsupportedTextColor(owner: OwnerType): ColorData? {
        return when (owner) {
            OwnerType.RECEIVER -> ChatSdkSettings.colorConfig?.messaging?.incomingMessage?.unsupportedTextColor
            else -> ChatSdkSettings.colorConfig?.messaging?.outgoingMessage?.unsupportedTextColor
        }
    }

    /**
     * Banner and jump control colors come from windowComponents, not messaging.
     */
    fun getPermissionTextColor(): ColorData? {
        return ChatSdkSettings.colorConfig?.windowComponents?.permissionBanner?.textColor
    }

    /**
     * Returns a ready-to-use Int. If the config entry is missing, or resolveColor returns null for
     * it, the sushi_white resource is used.
     */
    fun getPermissionIconColor(context: Context): Int {
        return ChatUiKit.resolveColor(
            context,
            ChatSdkSettings.colorConfig?.windowComponents?.permissionBanner?.iconColor,
        ) ?: ContextCompat.getColor(context, R.color.sushi_white)
    }

    fun getErrorBannerTitleColor(): ColorData? {
        return ChatSdkSettings.colorConfig?.windowComponents?.errorBannerColor?.titleColor
    }

    fun getErrorBannerBgColor(): ColorData? {
        return ChatSdkSettings.colorConfig?.windowComponents?.errorBannerColor?.bgColor
    }

    fun getSystemMessageLinksColor(): ColorData? {
        return ChatSdkSettings.colorConfig?.messaging?.systemMessage?.linksColor
    }

    fun getSystemMessageTextColor(): ColorData? {
        return ChatSdkSettings.colorConfig?.messaging?.systemMessage?.textColor
    }

    /**
     * Falls back to the sushi_grey_100 resource when no border color resolves.
     */
    fun getJumpRecentBorderColor(context: Context): Int {
        return ChatUiKit.resolveColor(
            context,
            ChatSdkSettings.colorConfig?.windowComponents?.jumpRecentControlColor?.borderColor,
        ) ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
    }

    /**
     * The fallback comes from the theme token COLOR_SURFACE_PRIMARY, not a fixed resource.
     */
    fun getJumpRecentBgColor(context: Context): Int {
        return ChatUiKit.resolveColor(
            context,
            ChatSdkSettings.colorConfig?.windowComponents?.jumpRecentControlColor?.bgColor,
        ) ?: context.getColorFromToken(ColorToken.COLOR_SURFACE_PRIMARY)
    }

    /**
     * Unlike its siblings, this returns non-null ColorData by falling back to ChatUiKit's accent
     * color, so the caller gets an unresolved ColorData, not an Int.
     */
    fun getJumpRecentTitleColor(): ColorData {
        return ChatSdkSettings.colorConfig?.windowComponents?.jumpRecentControlColor?.titleColor
            ?: ChatUiKit.getAccentColor()
    }

    fun getLinkAttributesColor(owner: OwnerType): ColorData? {
        return when (owner) {
            OwnerType.RECEIVER -> ChatSdkSettings.colorConfig?.messaging?.incomingMessage?.linkAttributesColor
            else -> getOutgoingLinkAttributesColor()
        }
    }

    fun getOutgoingLinkAttributesColor(): ColorData? {
        return ChatSdkSettings.colorConfig?.messaging?.outgoingMessage?.linkAttributesColor
    }
}
