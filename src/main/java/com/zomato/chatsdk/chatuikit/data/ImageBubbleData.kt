package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Chat image bubble model: an image (a photo, a video's frame or a location's map) with a caption
 * under it. Members declared var can change after construction (the image once downloaded or
 * processed, the delivery status), as in [TextBubbleData].
 */
data class ImageBubbleData(
    var textData: TextData,
    override val linkColor: ColorData? = null,
    override var isExpanded: Boolean = false,
    override val messageId: String,
    override var internalMessageId: String? = null,
    override var timeData: TextData? = null,
    override var timestamp: Long,
    override val owner: OwnerData,
    override var replyData: ReplyData? = null,
    override var image: ImageData,
    override val imageNetworkState: ImageNetworkState,
    override val localMediaType: LocalMediaType = LocalMediaType.IMAGE,
    override val key: String? = null,
    override var shouldDownload: Boolean? = null,
    override var processed: Boolean = true,
    override val locationLatitude: Double? = null,
    override val locationLongitude: Double? = null,
    override val imageBubbleMetaData: MediaMetaData? = null,
    override var deliveryStatus: DeliveryStatus? = null,
    override var deliveryStatusColor: ColorData? = null,
    override var isLastMessageInCollection: Boolean? = null,
    override var isLastMessageInWindow: Boolean? = null,
    override var leftIcon: IconData? = null,
    override var bubbleReactionIcon: BaseReactionData? = null,
    override var hasPrimaryUserRead: Boolean? = null,
    override var isExpired: Boolean? = null,
    override val ziaBaseMetaData: ZiaBaseMetaData? = null,
    override var bubbleLeftIcon: IconData? = null,
    override var bubbleLeftIconPopUp: AlertData? = null,
    override var bottomContainerData: BubbleBottomContainerData? = null,
    override var bubbleColor: ColorData? = null,
    override var strokeColor: ColorData? = null,
    override val shouldShowTimestamp: Boolean = true,
    override val shouldShowReadStatus: Boolean = true,
    override val shouldShowHeader: Boolean = false,
    override val subtitle: TextData? = null,
    override val baseChatSnippetBubbleConfig: BaseChatSnippetBubbleConfig? = null,
    override val messageSessionId: String? = null
) : ImageBubbleDataInterface {

    /**
     * The caption; the same as [textData].
     */
    override val text: TextData
        get() = textData

    override fun compareTo(other: ChatCollectionData): Int =
        ChatCollectionData.ChatCollectionUtils.compareByTimestamp(this, other)

    // Fields are copied from the other item into this instance, so anything holding this
    // reference sees the update.
    override fun updateMessageBody(chatCollectionData: ChatCollectionData) {
        BaseBubbleData.BubbleDataCopier.copyBubbleFields(this, chatCollectionData)
    }
}
