/*
 * Sets out what a media chat bubble must supply, joining the text-bubble and chat-bubble contracts
 * into one type. Many members are var, so status, colours and read flags can change after the
 * bubble is built.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

interface MediaBubbleDataInterface : TextBubbleDataInterface, ChatBubbleDataInterface {
    /**
     * Takes the general ChatCollectionData, so an implementation must cope with whatever subtype
     * it is given.
     */
    override fun updateMessageBody(data: ChatCollectionData)

    /**
     * The sign of the result gives this bubble's order against another ChatCollectionData.
     */
    override fun compareTo(other: ChatCollectionData): Int

    /**
     * Fixed once set, unlike internalMessageId below, which is nullable and can be assigned later.
     */
    override val messageId: String

    override var internalMessageId: String?

    override val owner: OwnerData

    override val messageSessionId: String?

    override var key: String?

    override var bubbleColor: ColorData?

    override var strokeColor: ColorData?

    override val linkColor: ColorData?

    override val text: TextData

    override val subtitle: TextData?

    override val shouldShowHeader: Boolean

    override var timestamp: Long

    /**
     * These visibility flags are read-only, while the read, window and expiry flags further down
     * are nullable vars.
     */
    override val shouldShowTimestamp: Boolean

    override val shouldShowReadStatus: Boolean

    /**
     * Nullable and mutable, so a bubble may start with no delivery status and get one later.
     */
    override var deliveryStatus: DeliveryStatus?

    override var bubbleLeftIcon: IconData?

    override var bubbleLeftIconPopUp: AlertData?

    override var bubbleReactionIcon: BaseReactionData?

    override var replyData: ReplyData?

    override val baseChatSnippetBubbleConfig: BaseChatSnippetBubbleConfig?

    override var bottomContainerData: BubbleBottomContainerData?

    override var path: String

    override var deliveryStatusColor: ColorData?

    override val ziaBaseMetaData: ZiaBaseMetaData?

    override var leftIcon: IconData?

    override var timeData: TextData?

    override var hasPrimaryUserRead: Boolean?

    override var isLastMessageInCollection: Boolean?

    override var isLastMessageInWindow: Boolean?

    override var isExpired: Boolean?

    override var isExpanded: Boolean
}
