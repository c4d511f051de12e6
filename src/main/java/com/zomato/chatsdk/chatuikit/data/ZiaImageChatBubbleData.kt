/*
 * Holds the state of one image message bubble in a chat list: its text, buttons, delivery and read
 * status, image with its network and local media state, optional location coordinates and display
 * flags. Ordering against other chat items uses the timestamp. The title is taken from the
 * top-level messages. An update from another item copies bubble fields into this instance, which
 * is why many properties are var.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Most parameters override interface members and have defaults, so only fields such as messageId,
 * owner, image, imageNetworkState, localMediaType and the lists need explicit values.
 */
data class ZiaImageChatBubbleData(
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
    override var image: ImageData,
    override val imageNetworkState: ImageNetworkState,
    override val key: String? = null,
    override val localMediaType: LocalMediaType,
    override var shouldDownload: Boolean? = null,
    override val locationLatitude: Double? = null,
    override val locationLongitude: Double? = null,
    override val imageBubbleMetaData: MediaMetaData?,
    override var processed: Boolean = true,
    override var strokeColor: ColorData?,
    override val shouldShowTimestamp: Boolean = true,
    override val shouldShowReadStatus: Boolean = true,
    override val shouldShowHeader: Boolean = false,
    override val subtitle: TextData? = null,
    override var interactiveOptionsLayoutConfig: LayoutConfigData? = null,
    override val baseChatSnippetBubbleConfig: BaseChatSnippetBubbleConfig? = null,
    override val messageSessionId: String? = null
) : ZiaImageChatBubbleDataInterface {

    // Delegates to the shared timestamp comparator, so a mixed list of chat items places this
    // bubble by its timestamp field.
    override fun compareTo(other: ChatCollectionData): Int {
        return ChatCollectionData.ChatCollectionUtils.compareByTimestamp(this, other)
    }

    // Declared in the class body, so it is worked out by the helper on each read and is left out
    // of the data class equals, hashCode and copy.
    override val mainTitle: TextData?
        get() =
        ZiaBaseChatBubbleDataInterface.TopLevelMessageHelper.getFirstTextData(this)

    // Mutates this bubble in place through the shared copier instead of returning a new instance;
    // the copier decides which fields move.
    override fun updateMessageBody(data: ChatCollectionData) {
        BaseBubbleData.BubbleDataCopier.copyBubbleFields(this, data)
    }
}
