/*
 * Holds one chat bubble's content, sender, timing and display flags, and plugs it into the chat
 * collection through ZiaBaseChatBubbleDataInterface. Ordering and the main title come straight
 * from the interface defaults. Updating the body runs the interface's own update first, then
 * changes the child options' visibility in place. Many fields are var, so delivery, read and
 * expiry state can change after the bubble is built.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * As a data class, copy() reuses the same interactiveChildOptions object, so a visibility change
 * made through one copy shows in every copy.
 */
data class ZiaBaseChatBubbleData(
    override val topLevelMessages: List<ZiaLabelText>,
    override val buttonsData: List<ButtonData>?,
    override val interactiveChildOptions: ZiaInteractiveChildOptions,
    override val ttl: Long,

    override var type: String? = null,
    override val messageId: String,
    override var internalMessageId: String?,
    override val owner: OwnerData,
    override var timeData: TextData?,
    override var timestamp: Long,
    override var isLastMessageInCollection: Boolean? = true,
    override var isLastMessageInWindow: Boolean? = null,
    override var replyData: ReplyData? = null,
    override var deliveryStatus: DeliveryStatus? = null,
    override var deliveryStatusColor: ColorData? = null,
    override var hasPrimaryUserRead: Boolean? = null,
    override val ziaBaseMetaData: ZiaBaseMetaData? = null,
    override var isExpired: Boolean? = null,
    override var bubbleLeftIcon: IconData? = null,
    override var bubbleReactionIcon: BaseReactionData? = null,
    override var bubbleLeftIconPopUp: AlertData? = null,
    override var bottomContainerData: BubbleBottomContainerData? = null,
    override var bubbleColor: ColorData? = null,
    override var strokeColor: ColorData?,
    override val shouldShowTimestamp: Boolean = true,
    override val shouldShowReadStatus: Boolean = true,
    override val shouldShowHeader: Boolean = false,
    override val subtitle: TextData? = null,
    override var interactiveOptionsLayoutConfig: LayoutConfigData? = null,
    override val baseChatSnippetBubbleConfig: BaseChatSnippetBubbleConfig? = null,
    override val messageSessionId: String? = null
    ) : ZiaBaseChatBubbleDataInterface {

    // Adds no ordering of its own; the result is whatever the interface default returns for these
    // two items.
    override fun compareTo(other: ChatCollectionData): Int {
        return super.compareTo(other)
    }

    override val mainTitle
        get() = super.mainTitle

    // If data is not a ZiaBaseChatBubbleData, or its options' visibility is null or false, the as?
    // chain is not true and the options are hidden. For example, updating with another bubble type
    // sets visibility to false.
    override fun updateMessageBody(data: ChatCollectionData) {
        super.updateMessageBody(data)
        // Child options stay visible only if the incoming bubble has them visible too
        interactiveChildOptions.visibility = (data as? ZiaBaseChatBubbleData)?.interactiveChildOptions?.visibility == true
    }
}
