/*
 * Defines the contract for Zia chat bubbles by combining BaseBubbleData with ZiaBaseUIData and
 * adding a time-to-live, buttons, interactive options and top-level messages. The mainTitle getter
 * goes through TopLevelMessageHelper, so the title is not stored but recomputed from
 * topLevelMessages on every read. Refresh from a newer copy of a message uses the parent bubble
 * behaviour unless an implementer overrides it.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData

interface ZiaBaseChatBubbleDataInterface : BaseBubbleData, ZiaBaseUIData {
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

    val ttl: Long
    val buttonsData: List<ButtonData>?
    val interactiveChildOptions: ZiaInteractiveChildOptions?

    var type: String?
    var interactiveOptionsLayoutConfig: LayoutConfigData?
    val topLevelMessages: List<ZiaLabelText>?


    val mainTitle: TextData?
        get() = TopLevelMessageHelper.getFirstTextData(this)

    object TopLevelMessageHelper {
        // Text of the first top-level message, or null when there is none
        @JvmStatic
        fun getFirstTextData(bubbleData: ZiaBaseChatBubbleDataInterface) : TextData? {
            // A null or empty list gives null. With two messages, only the first one's textData is
            // returned and the second is never read.
            return bubbleData.topLevelMessages?.getOrNull(0)?.textData
        }
    }

    /**
     * Each Zia bubble type chooses which fields are refreshed from a newer copy of the same
     * message; by default the bubble fields are copied as for any bubble.
     */
    override fun updateMessageBody(data: ChatCollectionData) {
        // Calls the inherited default explicitly, so an implementer that overrides this can still
        // reach the base copy through super.
        super.updateMessageBody(data)
    }
}
