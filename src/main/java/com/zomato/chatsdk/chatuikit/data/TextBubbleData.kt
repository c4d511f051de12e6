/*
 * Holds the display state of one text chat bubble and fulfils TextBubbleDataInterface. Ordering
 * against other collection items and in-place updates are both handed off to shared helpers, so
 * this class keeps the bubble's state rather than logic. Many properties are var, so one instance
 * can be changed after it is built instead of being replaced.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The parameters with no default (text, linkColor, isExpanded, messageId, internalMessageId,
 * timeData, timestamp, owner, replyData, hasPrimaryUserRead, strokeColor) must always be passed.
 * As a data class, equals, hashCode and copy use every constructor property, including the var
 * ones. Changing a var such as deliveryStatus therefore changes equality and hash.
 */
data class TextBubbleData(
    override val text: TextData,
    override val linkColor: ColorData?,
    override var isExpanded: Boolean,
    override val messageId: String,
    override var internalMessageId: String?,
    override var timeData: TextData?,
    override var timestamp: Long,
    override val owner: OwnerData,
    override var replyData: ReplyData?,
    override var deliveryStatus: DeliveryStatus? = null,
    override var deliveryStatusColor: ColorData? = null,
    override var isLastMessageInCollection: Boolean? = null,
    override var isLastMessageInWindow: Boolean? = null,
    override var leftIcon: IconData? = null,
    override var bubbleReactionIcon: BaseReactionData? = null,
    override var hasPrimaryUserRead: Boolean?,
    override var isExpired: Boolean? = null,
    override val ziaBaseMetaData: ZiaBaseMetaData? = null,
    override var bubbleLeftIcon: IconData? = null,
    override var bubbleLeftIconPopUp: AlertData? = null,
    override var bottomContainerData: BubbleBottomContainerData? = null,
    override var bubbleColor: ColorData? = null,
    override var strokeColor: ColorData?,
    override val shouldShowTimestamp: Boolean = true,
    override val shouldShowReadStatus: Boolean = true,
    override val shouldShowHeader: Boolean = false,
    override val subtitle: TextData? = null,
    override val baseChatSnippetBubbleConfig: BaseChatSnippetBubbleConfig? = null,
    override val messageSessionId: String? = null
) : TextBubbleDataInterface {

    /**
     * Compare this bubble data with another collection item
     * Delegates to ChatCollectionUtils
     */
    override fun compareTo(other: ChatCollectionData): Int =
        ChatCollectionData.ChatCollectionUtils.compareByTimestamp(this, other)

    /**
     * Update message body with data from another collection item
     * Delegates to BubbleDataCopier
     */
    override fun updateMessageBody(data: ChatCollectionData) {
        // The bubble itself is passed first and the incoming item second. Fields copied into its
        // var properties can change its data-class equality and hash after the call.
        BaseBubbleData.BubbleDataCopier.copyBubbleFields(this, data)
    }
}
