package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData

interface BaseBubbleData :
    ChatCollectionData {
    var bubbleLeftIcon: IconData?
    var bubbleLeftIconPopUp: AlertData?
    var bubbleColor: ColorData?
    var bottomContainerData: BubbleBottomContainerData?
    var bubbleReactionIcon: BaseReactionData?
    var deliveryStatus: DeliveryStatus?
    val baseChatSnippetBubbleConfig: BaseChatSnippetBubbleConfig?
    val messageSessionId: String?
    var strokeColor: ColorData?
    var deliveryStatusColor: ColorData?
    var replyData: ReplyData?
    val ziaBaseMetaData: ZiaBaseMetaData?
    var isExpired: Boolean?
    val shouldShowTimestamp: Boolean
    val shouldShowReadStatus: Boolean
    val shouldShowHeader: Boolean

    /**
     * Runs the parent's body copy first, then copies only the five bubble visuals; delivery
     * status, stroke, reply and expiry are left untouched.
     */
    override fun updateMessageBody(data: ChatCollectionData) {
        super.updateMessageBody(data)
        // A non-bubble update stops here, after the parent copy has already run.
        val bubble = data as? BaseBubbleData ?: return
        bubbleLeftIcon = bubble.bubbleLeftIcon
        bubbleLeftIconPopUp = bubble.bubbleLeftIconPopUp
        bubbleColor = bubble.bubbleColor
        bottomContainerData = bubble.bottomContainerData
        bubbleReactionIcon = bubble.bubbleReactionIcon
    }
}
