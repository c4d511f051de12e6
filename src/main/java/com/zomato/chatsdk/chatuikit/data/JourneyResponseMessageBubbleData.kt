/*
 * Holds the state of one chat bubble that answers a journey. It combines the common bubble fields
 * required by BaseBubbleData with journey-specific content: curated snippets, form data, an API
 * call action and a map of payload arguments. Ordering and body updates fall back to the
 * interface's default behavior.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Most fields default to null. shouldShowTimestamp, shouldShowReadStatus, shouldShowHeader,
 * messageId, owner, timestamp and hasPrimaryUserRead have no default and must be passed, though
 * hasPrimaryUserRead may be null. Many fields are var, so a bubble can change in place after
 * creation.
 */
data class JourneyResponseMessageBubbleData(
    override var replyData: ReplyData? = null,
    override var deliveryStatus: DeliveryStatus? = null,
    override var isExpired: Boolean? = null,
    override val ziaBaseMetaData: ZiaBaseMetaData? = null,
    override var bubbleLeftIcon: IconData? = null,
    override var bubbleReactionIcon: BaseReactionData? = null,
    override var bubbleLeftIconPopUp: AlertData? = null,
    override var bottomContainerData: BubbleBottomContainerData? = null,
    override var bubbleColor: ColorData? = null,
    override var strokeColor: ColorData? = null,
    override var deliveryStatusColor: ColorData? = null,
    override val shouldShowTimestamp: Boolean,
    override val shouldShowReadStatus: Boolean,
    override val shouldShowHeader: Boolean,
    override val subtitle: TextData? = null,
    override val messageId: String,
    override var internalMessageId: String? = null,
    override val owner: OwnerData,
    override var timeData: TextData? = null,
    override var timestamp: Long,
    override var isLastMessageInCollection: Boolean? = null,
    override var isLastMessageInWindow: Boolean? = null,
    override var hasPrimaryUserRead: Boolean?,
    val curatedSnippets: List<UniversalRvData>? = null,
    val formData: SnippetResponseData? = null,
    val apiCallActionData: ApiCallActionData? = null,
    val payloadArgs: HashMap<String, String>? = null,
    override var baseChatSnippetBubbleConfig: BaseChatSnippetBubbleConfig? = null,
    override val messageSessionId: String? = null
) : BaseBubbleData {

    // Ordering against other collection items uses the BaseBubbleData default unchanged.
    override fun compareTo(other: ChatCollectionData): Int {
        return super.compareTo(other)
    }

    // Adds no handling of its own beyond the interface default update.
    override fun updateMessageBody(data: ChatCollectionData) {
        super.updateMessageBody(data)
    }
}
