/*
 * Sets the contract for a text chat bubble by redeclaring the BaseBubbleData members, so text
 * bubbles expose one flat set of fields. It then adds the text, its link colour, an optional left
 * icon and an expanded flag. The var members stay mutable on the implementing instance after
 * construction, while the val members are fixed once created.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

interface TextBubbleDataInterface : BaseBubbleData {
    override val messageId: String
    override var internalMessageId: String?
    override var timestamp: Long
    override var isLastMessageInCollection: Boolean?
    override var isLastMessageInWindow: Boolean?
    override var hasPrimaryUserRead: Boolean?
    override var timeData: TextData?
    override var isExpired: Boolean?
    override var deliveryStatus: DeliveryStatus?
    override var deliveryStatusColor: ColorData?
    override var replyData: ReplyData?
    override val owner: OwnerData
    override val messageSessionId: String?
    override val subtitle: TextData?
    override val shouldShowTimestamp: Boolean
    override val ziaBaseMetaData: ZiaBaseMetaData?
    override val shouldShowReadStatus: Boolean
    override val shouldShowHeader: Boolean
    override var bubbleColor: ColorData?
    override var strokeColor: ColorData?
    override var bottomContainerData: BubbleBottomContainerData?
    override var bubbleLeftIcon: IconData?
    override var bubbleLeftIconPopUp: AlertData?
    override var bubbleReactionIcon: BaseReactionData?
    override val baseChatSnippetBubbleConfig: BaseChatSnippetBubbleConfig?

    val text: TextData
    val linkColor: ColorData?
    var leftIcon: IconData?
    var isExpanded: Boolean

    /**
     * Redeclared without a body, so every class implementing this interface must supply its own
     * refresh logic and cannot inherit a default.
     */
    override fun updateMessageBody(data: ChatCollectionData)
}
