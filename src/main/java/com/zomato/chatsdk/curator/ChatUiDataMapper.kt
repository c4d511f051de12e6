/*
 * Converts chat network response models, plus the global colour and window config in
 * ChatSdkSettings, into the data classes that the chat UI widgets render. Each builder depends
 * only on its arguments and ChatSdkSettings, so results reflect whatever settings are current when
 * it is called. Nullable inputs are tolerated throughout: a missing source usually yields null
 * fields or a null result rather than an exception. Some builders feed others. The custom bottom
 * banner passes its timer through the circular timer builder, and the input config wraps its
 * bottom text with the centred text builder.
 */
package com.zomato.chatsdk.curator

import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatcorekit.network.response.BubbleBottomContainer
import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatcorekit.network.response.ChatWindowState
import com.zomato.chatsdk.chatcorekit.network.response.PreviewIconConfig
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatcorekit.network.response.CustomBottomBannerData
import com.zomato.chatsdk.chatcorekit.network.response.MessageInputBoxColor
import com.zomato.chatsdk.chatcorekit.network.response.MessageInputSnippetConfig
import com.zomato.chatsdk.chatcorekit.network.response.TimerData
import com.zomato.chatsdk.chatcorekit.network.response.TopBannerActionContent
import com.zomato.chatsdk.chatuikit.data.BubbleBottomContainerData
import com.zomato.chatsdk.chatuikit.data.ChatHeaderType1Data
import com.zomato.chatsdk.chatuikit.data.CustomBottomBannerSnippetData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.TypingBubbleData
import com.zomato.chatsdk.chatuikit.data.colorData.MessageInputSnippetColors
import com.zomato.chatsdk.chatuikit.data.colorData.MessageInputSnippetUiConfig
import com.zomato.chatsdk.chatuikit.helpers.ChatDateFormatUtils
import com.zomato.chatsdk.chatuikit.molecules.data.CircularTimerViewData
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerData
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

object ChatUiDataMapper {

    /**
     * The input's preview icons: each configured icon whose type names an attachment kind, unless
     * the chat window state disables that kind.
     */
    fun launchPreviewIcons(
        configs: List<PreviewIconConfig?>?,
        chatWindowState: ChatWindowState?
    ): List<AttachmentIconData> =
        configs.orEmpty().filterNotNull().mapNotNull { config ->
            val iconType = AttachmentIcon.values().firstOrNull { it.name.equals(config.type, ignoreCase = true) }
                ?: return@mapNotNull null
            // The when is used as a value with no else branch, so it must cover every
            // AttachmentIcon constant. A type such as "camera" matches CAMERA regardless of case.
            // A type that matches no constant was already dropped above.
            val disabled = when (iconType) {
                AttachmentIcon.CAMERA -> chatWindowState?.disableCameraUpload
                AttachmentIcon.LIBRARY -> chatWindowState?.disableLibraryUpload
                AttachmentIcon.AUDIO -> chatWindowState?.disableAudioMessage
                AttachmentIcon.LOCATION -> chatWindowState?.disableLocationMessage
                AttachmentIcon.CONTACT -> chatWindowState?.disableContactMessage
                AttachmentIcon.PDF -> chatWindowState?.disableDocUpload
            }
            // Only an explicit true disables an icon, so a null state or a null flag keeps it. The
            // third AttachmentIconData argument is always null here.
            if (disabled == true) null else AttachmentIconData(iconType, config.icon, null)
        }

    @JvmStatic
    fun buildCustomBottomBanner(
        networkData: CustomBottomBannerData?,
        isPostEndState: Boolean
    ): CustomBottomBannerSnippetData {
        // Every field is read from currentState while isPostEndState is false, and from endState
        // once it is true. With null networkData or a missing state every field is null, and a
        // null timer gives a null circularTimerViewData.
        return CustomBottomBannerSnippetData(
            bgColor = if (!isPostEndState) networkData?.currentState?.bgColor else networkData?.endState?.bgColor,
            title = if (!isPostEndState) networkData?.currentState?.title else networkData?.endState?.title,
            subtitle = if (!isPostEndState) networkData?.currentState?.subtitle else networkData?.endState?.subtitle,
            leftImage = if (!isPostEndState) networkData?.currentState?.leftImage else networkData?.endState?.leftImage,
            circularTimerViewData = buildCircularTimerViewData(
                if (!isPostEndState) networkData?.currentState?.timer else networkData?.endState?.timer
            ),
            bottomLottieImageData = if (!isPostEndState) networkData?.currentState?.bottomImage else networkData?.endState?.bottomImage,
            spacingConfigData = if (!isPostEndState) networkData?.currentState?.spacingConfigData else networkData?.endState?.spacingConfigData
        )
    }

    @JvmStatic
    fun buildBubbleBottomContainer(networkData: BubbleBottomContainer?): BubbleBottomContainerData? {
        // A null container maps to null rather than to an empty container.
        val networkContainer = networkData ?: return null
        val button = networkContainer.buttonData
        // A missing button type and size get the defaults "solid" and "medium", assigned to the
        // button's own properties. A null button skips both and is passed on as null.
        button?.type = button?.type ?: "solid"
        button?.size = button?.size ?: "medium"

        return BubbleBottomContainerData(button)
    }

    @JvmStatic
    fun buildMessageTimeText(owner: OwnerType, time: Long): TextData {
        // Only RECEIVER messages use the incoming time label colour; every other owner type falls
        // through to the outgoing builder.
        return if (owner == OwnerType.RECEIVER) {
            TextData(
                text = ChatDateFormatUtils.formatTime(time),
                color = ChatSdkSettings.colorConfig?.messaging?.incomingMessage?.timeLabelColor,
                maxLines = 1,
                minLines = 2
            )
        } else {
            buildOutgoingTimeText(time)
        }
    }

    @JvmStatic
    fun buildChatHeaderType1Data(headerData: ChatHeaderData): ChatHeaderType1Data {
        val title = headerData.title
        val subtitle = headerData.subtitle
        val userImage = headerData.profileImage
        // Right icons are copied one by one into UI ActionableIcons that pair icon and action.
        // Null rightIcons gives an empty list, never null.
        val actionableIcons = mutableListOf<com.zomato.chatsdk.chatuikit.data.ActionableIcon>()
        headerData.rightIcons?.forEach { iconData ->
            actionableIcons.add(
                com.zomato.chatsdk.chatuikit.data.ActionableIcon(
                    iconData = iconData.icon,
                    action = iconData.iconAction
                )
            )
        }
        val topRadius = headerData.topRadius
        val bottomRadius = headerData.bottomRadius
        val tagData = headerData.tagData

        // The constructor is called positionally, so this argument order must track
        // ChatHeaderType1Data's parameter order.
        return ChatHeaderType1Data(title, subtitle, userImage, actionableIcons, bottomRadius, topRadius, tagData)

    }
    @JvmStatic
    fun buildCenteredZText(data: TextData?): ZTextData {
        // Centres the text and fixes its colour to the sushi grey 600 resource. A null TextData is
        // handed to ZTextData.create unchanged.
        return ZTextData.create(
            type = 10,
            textData = data,
            textColor = R.color.sushi_grey_600,
            alignment = "center"
        )
    }

    @JvmStatic
    fun buildMessageInputSnippetColors(uiData: MessageInputBoxColor?): MessageInputSnippetColors {
        // Input box colours come from uiData, while separator, reply container and cursor colours
        // come from the global colour config. A null uiData therefore still yields those global
        // values.
        return MessageInputSnippetColors(
            placeholderColor = uiData?.placeHolderColor,
            textColor = uiData?.textColor,
            bgColor = uiData?.bgColor,
            inputBgColor = uiData?.inputBgColor,
            rightIconColor = uiData?.rightIconColor,
            leftIconColor = uiData?.leftIconColor,
            previewIconColor = uiData?.previewIconColor,
            outgoingMessageColor = ChatSdkSettings.colorConfig?.messaging?.outgoingMessage?.verticalSeparatorColor,
            incomingMessageColor = ChatSdkSettings.colorConfig?.messaging?.incomingMessage?.verticalSeparatorColor,
            replyCrossIconColor = ChatSdkSettings.colorConfig?.windowComponents?.replyContainer?.cancelIconColor,
            inputFieldThemeColor = ChatSdkSettings.colorConfig?.windowComponents?.messageInputBox?.cursorColor,
            replyMessageOwnerColor = ChatSdkSettings.colorConfig?.windowComponents?.replyContainer?.usernameColor,
            replyMessageColor = ChatSdkSettings.colorConfig?.windowComponents?.replyContainer?.textColor,
            leftIconTextColor = uiData?.leftIconTextColor,
            rightIconTextColor = uiData?.rightIconTextColor
        )
    }

    @JvmStatic
    fun buildMessageInputSnippetUiConfig(config: MessageInputSnippetConfig?): MessageInputSnippetUiConfig {
        // Limits and line counts are passed through unchanged, nulls included. Only the bottom
        // text is converted, through buildCenteredZText.
        return MessageInputSnippetUiConfig(
            chatLimit = config?.sendMessageCharLimit,
            shouldShowCharCount = config?.shouldShowCharCount,
            maxInputLines = config?.maxInputLines,
            minInputLines = config?.minInputLines,
            bottomText = buildCenteredZText(config?.bottomText)
        )
    }

    @JvmStatic
    fun buildOutgoingTimeText(time: Long): TextData {
        // Formats the time the same way as the receiver branch of buildMessageTimeText, differing
        // only in using the outgoing time label colour.
        return TextData(
            text = ChatDateFormatUtils.formatTime(time),
            color = ChatSdkSettings.colorConfig?.messaging?.outgoingMessage?.timeLabelColor,
            maxLines = 1,
            minLines = 2
        )
    }

    @JvmStatic
    fun buildCircularTimerViewData(timerData: TimerData?): CircularTimerViewData? {
        return if (timerData != null) {
            // Missing total, remaining or transition times become 0. For example, remainingTime 45
            // with totalTime null gives 45 seconds left of a 0 second total. The middle header and
            // time texts map to the top header and time text fields.
            CircularTimerViewData(
                topHeaderText = timerData.middleHeaderText,
                timeText = timerData.middleTimeText,
                totalTimeInSecs = timerData.totalTime?.toInt() ?: 0,
                timeLeftInSecs = timerData.remainingTime?.toInt() ?: 0,
                progressBgColor = timerData.trackColor,
                progressColor = timerData.indicatorColor,
                borderColor = timerData.bgColor,
                progressBgColorAfterTimerEnds = timerData.endTrackColor,
                borderColorAfterTimerEnds = timerData.endBgColor,
                showAfterTimer = timerData.transitionTime?.toInt() ?: 0
            )
        } else {
            null
        }
    }

    @JvmStatic
    fun buildTopInfoBannerData(data: TopBannerActionContent): TopInfoBannerData? {
        // The title is required, and without it no banner is built. The id, image, icon and
        // background colour may each be null.
        val text = data.title ?: return null
        return TopInfoBannerData(
            data.id,text,data.image,data.icon,data.backgroundColor
        )
    }

    @JvmStatic
    fun buildTypingBubbleData(mapper: ChatUiDataMapper): TypingBubbleData? {
        // Reads only the global window config. A bubble is returned only when both the owner image
        // and the typing animation are set; otherwise the result is null.
        val typingBubble = ChatSdkSettings.chatWindowConfig?.typingBubble
        val ownerImage = typingBubble?.ownerImage
        val typingAnimationData = typingBubble?.typingAnimation
        if (ownerImage != null && typingAnimationData != null) {
            return TypingBubbleData(
                ownerImage = ownerImage,
                typingAnimation = typingAnimationData
            )
        }
        else return null
    }
}
