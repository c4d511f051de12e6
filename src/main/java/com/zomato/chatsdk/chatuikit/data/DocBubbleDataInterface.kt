/*
 * Contract for document chat bubbles, built on MediaBubbleDataInterface. It re-declares many
 * inherited members and adds a few document-specific ones. Mutable members such as path, key,
 * delivery status and the last-in-window flags can be changed after construction. Read-only
 * members such as messageId, text and the header and timestamp visibility flags are fixed once an
 * implementation exists.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

interface DocBubbleDataInterface : MediaBubbleDataInterface{
    override val messageId: String
    override val subtitle: TextData?
    override var path: String
    /**
     * Only icon, isDownloading, docMediaData, displayFileName and progressColorData are new in
     * this interface. Every other member carries override and re-declares an inherited one.
     */
    val icon: ImageData?
    override var key: String?
    var isDownloading: Boolean
    override var replyData: ReplyData?
    override val text: TextData
    val docMediaData: MediaMetaData?
    val displayFileName: TextData?
    val progressColorData: ColorData?
    override var isExpanded: Boolean
    /**
     * Nullable Boolean, so callers must treat null as a separate third state, apart from true and
     * false.
     */
    override var isExpired: Boolean?
    override val owner: OwnerData
    override var bubbleLeftIcon: IconData?
    override var bubbleColor: ColorData?
    override var strokeColor: ColorData?
    override val shouldShowHeader: Boolean
    override val shouldShowTimestamp: Boolean
    override val shouldShowReadStatus: Boolean
    override val linkColor: ColorData?
    override var leftIcon: IconData?
    override var timeData: TextData?
    override var timestamp: Long
    override var deliveryStatus: DeliveryStatus?
    override var deliveryStatusColor: ColorData?
    override var bubbleLeftIconPopUp: AlertData?
    override var bubbleReactionIcon: BaseReactionData?
    override val ziaBaseMetaData: ZiaBaseMetaData?
    override var internalMessageId: String?
    override var isLastMessageInCollection: Boolean?
    override var isLastMessageInWindow: Boolean?
    override var hasPrimaryUserRead: Boolean?
    override fun updateMessageBody(data: ChatCollectionData)
    /**
     * This re-declaration, like updateMessageBody above it, has no body. Both are therefore
     * abstract here, and every implementing class must supply its own version.
     */
    override fun compareTo(data: ChatCollectionData): Int
    override var bottomContainerData: BubbleBottomContainerData?
    override val messageSessionId: String?
    override val baseChatSnippetBubbleConfig: BaseChatSnippetBubbleConfig?
}
