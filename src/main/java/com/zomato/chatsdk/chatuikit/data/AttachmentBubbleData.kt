/*
 * Holds the display state of one chat message bubble that carries attachments: sender, delivery
 * and read status, time, text, media list and layout flags. Most fields are `var`, so an existing
 * bubble can be changed in place rather than replaced when newer data for the same message
 * arrives. Ordering and updating are both delegated to shared code in the bubble interfaces.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.molecules.data.ChatGenericMediaData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * As a data class, equality and `hashCode` cover every constructor property, including the `var`
 * ones an update rewrites, so a bubble's hash changes after `updateMessageBody`.
 */
data class AttachmentBubbleData(
    override var replyData: ReplyData?,
    override var deliveryStatus: DeliveryStatus?,
    override var isExpired: Boolean?,
    override val ziaBaseMetaData: ZiaBaseMetaData?,
    override var bubbleLeftIcon: IconData? = null,
    override var bubbleReactionIcon: com.zomato.chatsdk.chatuikit.data.BaseReactionData? = null,
    override var bubbleLeftIconPopUp: AlertData?,
    override var bottomContainerData: BubbleBottomContainerData? = null,
    override var bubbleColor: ColorData?,
    override var deliveryStatusColor: ColorData?,
    override val messageId: String,
    override var internalMessageId: String?,
    override val owner: OwnerData,
    override var timeData: TextData?,
    override var timestamp: Long,
    override var isLastMessageInCollection: Boolean? = null,
    override var isLastMessageInWindow: Boolean? = null,
    override var hasPrimaryUserRead: Boolean?,
    override var mediaList: List<ChatGenericMediaData>?,
    override var shouldShowSeparator: Boolean = false,
    override val text: TextData,
    override var isExpanded: Boolean,
    override var leftIcon: IconData? = null,
    override val linkColor: ColorData?,
    override var strokeColor: ColorData?,
    override val shouldShowTimestamp: Boolean,
    override val shouldShowReadStatus: Boolean,
    override val shouldShowHeader: Boolean = false,
    override val subtitle: TextData? = null,
    override val baseChatSnippetBubbleConfig: BaseChatSnippetBubbleConfig? = null,
    override val messageSessionId: String? = null
) : AttachmentBubbleDataInterface {

    // Adds no ordering of its own; the result comes entirely from the inherited default, and
    // `other` may be any collection item, not only a bubble.
    override fun compareTo(other: ChatCollectionData): Int =
        super.compareTo(other)

    // Copies the incoming data's bubble fields onto this bubble in place, as the other bubble
    // types do.
    override fun updateMessageBody(data: ChatCollectionData) =
        BaseBubbleData.BubbleDataCopier.copyBubbleFields(this, data)
}
