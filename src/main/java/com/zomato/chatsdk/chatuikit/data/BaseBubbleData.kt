/*
 * Defines the shared contract for chat bubble items: visual, status and reply fields on top of
 * ChatCollectionData, plus two routines that overwrite a bubble's fields from a newer item. Both
 * copy only the left icon, its pop-up, bubble color, bottom container and reaction icon from
 * bubble data, so delivery status, stroke color, reply data and the rest keep their old values.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

interface BaseBubbleData :
    ChatCollectionData, Serializable {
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
    val subtitle: TextData?

    override fun updateMessageBody(data: ChatCollectionData) {
        // Runs the ChatCollectionData copy first; a non-bubble argument then returns on the next
        // line, leaving all bubble fields unchanged.
        super.updateMessageBody(data)
        val bubble = data as? BaseBubbleData ?: return
        bubbleLeftIcon = bubble.bubbleLeftIcon
        bubbleLeftIconPopUp = bubble.bubbleLeftIconPopUp
        bubbleColor = bubble.bubbleColor
        bottomContainerData = bubble.bottomContainerData
        bubbleReactionIcon = bubble.bubbleReactionIcon
    }

    /**
     * Copies an incoming message onto a bubble in place, as [updateMessageBody] does: the
     * bookkeeping fields of any item, then the five bubble visuals when the item is a bubble.
     */
    object BubbleDataCopier {

        /**
         * Lets Java callers invoke copyBubbleFields directly on BubbleDataCopier without going
         * through INSTANCE.
         */
        @JvmStatic
        fun copyBubbleFields(target: BaseBubbleData, data: ChatCollectionData) {
            // These three assignments run for any item, bubble or not; senderInfoId is written
            // into the target's existing owner object rather than replacing it.
            target.timestamp = data.timestamp
            target.internalMessageId = data.internalMessageId
            target.owner.senderInfoId = data.owner.senderInfoId
            val bubble = data as? BaseBubbleData ?: return
            target.bubbleLeftIcon = bubble.bubbleLeftIcon
            target.bubbleLeftIconPopUp = bubble.bubbleLeftIconPopUp
            target.bubbleColor = bubble.bubbleColor
            target.bottomContainerData = bubble.bottomContainerData
            target.bubbleReactionIcon = bubble.bubbleReactionIcon
        }
    }
}
