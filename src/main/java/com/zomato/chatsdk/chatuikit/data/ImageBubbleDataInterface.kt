/*
 * Joins the text-bubble and image-bubble contracts into one type for a bubble that shows an image
 * together with text. Nearly every member is restated as an override, so each property has a
 * single declaration with its val or var kind. Text-side members such as text, leftIcon, linkColor
 * and isExpanded sit beside the image-side members from ImageBubbleCommonDataInterface.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Members declared by both parents, like messageId, timestamp and compareTo, resolve to the single
 * override here.
 */
interface ImageBubbleDataInterface : TextBubbleDataInterface, ImageBubbleCommonDataInterface {
    override val messageId: String
    override val owner: OwnerData
    /**
     * Stays var as in ImageBubbleCommonDataInterface, so implementers must allow the image to be
     * replaced.
     */
    override var image: ImageData
    override var timestamp: Long
    override val messageSessionId: String?
    override var timeData: TextData?
    override var leftIcon: IconData?
    override val linkColor: ColorData?
    override var bubbleColor: ColorData?
    override var bubbleLeftIcon: IconData?
    override var deliveryStatus: DeliveryStatus?
    override var deliveryStatusColor: ColorData?
    override var hasPrimaryUserRead: Boolean?
    override var bubbleLeftIconPopUp: AlertData?
    override var bubbleReactionIcon: BaseReactionData?
    override var replyData: ReplyData?
    override val text: TextData
    override val shouldShowTimestamp: Boolean
    override val shouldShowHeader: Boolean
    override val shouldShowReadStatus: Boolean
    override var bottomContainerData: BubbleBottomContainerData?
    override var isExpanded: Boolean
    override var strokeColor: ColorData?
    override var isLastMessageInCollection: Boolean?
    override var isLastMessageInWindow: Boolean?
    override val localMediaType: LocalMediaType
    override val baseChatSnippetBubbleConfig: BaseChatSnippetBubbleConfig?
    override val subtitle: TextData?
    override val imageBubbleMetaData: MediaMetaData?
    override val ziaBaseMetaData: ZiaBaseMetaData?
    override val locationLatitude: Double?
    override val locationLongitude: Double?
    override var shouldDownload: Boolean?
    override var processed: Boolean
    override val imageNetworkState: ImageNetworkState
    override var internalMessageId: String?
    override var isExpired: Boolean?
    override val key: String?
    override fun compareTo(other: ChatCollectionData): Int
    override fun updateMessageBody(chatCollectionData: ChatCollectionData)
}
