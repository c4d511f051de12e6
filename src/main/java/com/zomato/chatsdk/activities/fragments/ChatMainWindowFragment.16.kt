package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.activities.ActionInputBottomSheetType1Data
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.TextInputBottomSheetFragmentData
import com.zomato.chatsdk.activities.fragments.base.ChatMediaChooseType
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatFormSheetCallback
import com.zomato.chatsdk.baseClasses.RetryableScreen
import com.zomato.chatsdk.chatcorekit.network.response.ChatWindowState
import com.zomato.chatsdk.chatcorekit.network.response.CustomReplyBoxContent
import com.zomato.chatsdk.chatcorekit.network.response.FormBottomSheetData
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionV2ChatAction
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder.HeaderInteractionListener
import com.zomato.chatsdk.utils.helpers.UserLogoutListener
import com.zomato.chatsdk.viewmodels.MediaSender
import com.zomato.mqtt.MqttListener
import java.util.ArrayList

/**
 * Chat window screen. Besides the image preview behaviour it inherits, it acts as a retryable
 * screen, an MQTT listener, the chat header's interaction listener, the form sheet callback and a
 * media sender, so it must implement every one of those contracts.
 */
class ChatMainWindowFragment() : ImagePreviewBaseFragment(), RetryableScreen,
    MqttListener,
    HeaderInteractionListener, ChatFormSheetCallback, MediaSender {

    companion object

    /**
     * Callbacks the host uses to navigate away from the chat window. It extends
     * UserLogoutListener, so any implementer must also handle logout.
     */
    interface ActionListener : UserLogoutListener {
        fun onAddButtonClicked(
            text: String,
            replyData: ReplyData?,
            chatWindowState: ChatWindowState?,
            customReplyBoxData: CustomReplyBoxContent?
        )

        /**
         * The host is expected to leave the SDK. The Int carries the logout reason.
         */
        fun exitSDK(chatSdkLogoutReason: Int)

        fun openVideoPreviewFragment(
            url: String,
            mimeType: String?,
            videoPreviewDownloadConfig: Int?
        )

        fun onRightIconClicked()

        fun openOnReadReceiptFragment(data: BaseBubbleData)

        fun openOnMessageFeedbackFragment(data: BaseBubbleData, rating: Float)

        /**
         * currentIndex is the image to show first within imageUrl. The list allows null entries,
         * so implementers must handle them. startTime and endTime are passed straight through as
         * Long values.
         */
        fun openImagePreviewFragment(
            source: ImagePreviewFragment.ImageSource,
            currentIndex: Int,
            startMode: Int,
            imageUrl: ArrayList<String?>,
            caption: String,
            replyData: ReplyData?,
            resId: Int?,
            uiConfig: ChatMediaChooseType,
            startTime: Long,
            endTime: Long
        )

        fun openAudioInputBottomSheetFragment(
            data: AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentData,
            tag: String,
            replyData: ReplyData?,
            maxDuration: Int?
        )

        fun openShareLocationActivity(tag: String, replyData: ReplyData?, vSwitchCount: Int?)

        /**
         * replyData is typed as a bubble interface here, unlike the ReplyData taken by the other
         * openers. cardType is untyped.
         */
        fun openActionInputBottomSheetFragmentType1(
            data: ActionInputBottomSheetType1Data,
            replyData: ZiaBaseChatBubbleDataInterface?,
            cardType: Any?
        )

        fun openTextInputBottomSheetFragment(data: TextInputBottomSheetFragmentData)

        /**
         * Form sheets and generic sheets both take the same FormBottomSheetData. The caller
         * chooses which opener to call.
         */
        fun openChatFormFragment(formBottomSheetData: FormBottomSheetData)

        fun openChatGenericFragment(formBottomSheetData: FormBottomSheetData)

        fun openVoiceToTextBottomSheet()

        fun openItemSelectionV2Page(action: ItemSelectionV2ChatAction, title: String?, subtitle: String?)
    }
}
