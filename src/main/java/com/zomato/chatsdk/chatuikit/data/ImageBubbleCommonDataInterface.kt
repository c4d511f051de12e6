/*
 * Describes the contract for a chat bubble that carries an image. It adds media fields on top of
 * the base bubble properties it redeclares. Those fields are the image itself, its local media
 * type and metadata, optional coordinates, download and processed flags, and a network state
 * saying where the media stands.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Mutable members such as image, shouldDownload and processed can be changed after the bubble is
 * built, while the val members stay fixed.
 */
interface ImageBubbleCommonDataInterface : BaseBubbleData {
    override val messageId: String
    override val owner: OwnerData
    var image: ImageData
    override var timestamp: Long
    override val messageSessionId: String?
    override var timeData: TextData?
    override var bubbleColor: ColorData?
    override var bubbleLeftIcon: IconData?
    override var deliveryStatus: DeliveryStatus?
    override var deliveryStatusColor: ColorData?
    override var bubbleLeftIconPopUp: AlertData?
    override var hasPrimaryUserRead: Boolean?
    override var bubbleReactionIcon: BaseReactionData?
    override var replyData: ReplyData?
    override val shouldShowTimestamp: Boolean
    override val shouldShowHeader: Boolean
    override val shouldShowReadStatus: Boolean
    override var bottomContainerData: BubbleBottomContainerData?
    override var strokeColor: ColorData?
    override var isLastMessageInCollection: Boolean?
    override var isLastMessageInWindow: Boolean?
    val localMediaType: LocalMediaType
    override val baseChatSnippetBubbleConfig: BaseChatSnippetBubbleConfig?
    override val subtitle: TextData?
    val imageBubbleMetaData: MediaMetaData?
    override val ziaBaseMetaData: ZiaBaseMetaData?
    val locationLatitude: Double?
    val locationLongitude: Double?
    var shouldDownload: Boolean?
    var processed: Boolean
    /**
     * Takes one of the three ImageNetworkState values: TO_BE_DOWNLOADED, TO_BE_UPLOADED or
     * LOCATION.
     */
    val imageNetworkState: ImageNetworkState
    override var internalMessageId: String?
    override var isExpired: Boolean?
    val key: String?
    override fun compareTo(other: ChatCollectionData): Int
    override fun updateMessageBody(chatCollectionData: ChatCollectionData)
}
