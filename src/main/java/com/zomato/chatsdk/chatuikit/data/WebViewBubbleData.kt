/*
 * Holds the display state of one chat bubble whose body comes from an HTML string or an already
 * parsed Spanned, together with its media, expansion, delivery, reaction and layout flags. The
 * class fulfils ChatEmailBubbleDataInterface and passes its ordering and in-place updates to
 * shared chat-collection helpers.
 */
package com.zomato.chatsdk.chatuikit.data

import android.text.Spanned
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.molecules.data.ChatGenericMediaData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * As a data class, equals, hashCode and copy() cover every constructor property, including the
 * mutable ones, so equality reflects the field values at the moment of comparison.
 */
data class WebViewBubbleData(
    override var mediaList: List<ChatGenericMediaData>?,
    override val htmlString: String? = null,
    override val htmlText: Spanned? = null,
    override val maxLines: Int?,
    override val text: TextData,
    override val linkColor: ColorData?,
    override var isExpanded: Boolean,
    override val messageId: String,
    override var internalMessageId : String?,
    override var timeData: TextData?,
    override var timestamp: Long,
    override val owner: OwnerData,
    override var replyData: ReplyData?,
    override var deliveryStatus: DeliveryStatus? = null,
    override var deliveryStatusColor: ColorData? = null,
    override var isLastMessageInCollection: Boolean? = null,
    override var isLastMessageInWindow: Boolean? = null,
    override var leftIcon: IconData? = null,
    override var bubbleReactionIcon: BaseReactionData? = null,
    override var hasPrimaryUserRead: Boolean?,
    override var isExpired: Boolean? = null,
    override val ziaBaseMetaData: ZiaBaseMetaData? = null,
    override var bubbleLeftIcon: IconData? = null,
    override var bubbleLeftIconPopUp: AlertData? = null,
    override var bottomContainerData: BubbleBottomContainerData? = null,
    override var bubbleColor: ColorData? = null,
    override var shouldShowSeparator: Boolean = false,
    override var strokeColor: ColorData?,
    override val shouldShowTimestamp: Boolean,
    override val shouldShowReadStatus: Boolean,
    override val shouldShowHeader: Boolean = false,
    override val subtitle: TextData? = null,
    override val baseChatSnippetBubbleConfig: BaseChatSnippetBubbleConfig? = null,
    override val messageSessionId: String? = null
) : ChatEmailBubbleDataInterface {

    // Follows the Comparable convention, where a negative result sorts this item before other.
    override fun compareTo(other: ChatCollectionData): Int {
        // Passes the ordering to the shared helper, so this bubble sorts by the same rule as other
        // collection items.
        return ChatCollectionData.ChatCollectionUtils.compareByTimestamp(this, other)
    }

    override fun updateMessageBody(data: ChatCollectionData) {
        // Passes this instance as target, so values from data are written into the existing object
        // and callers holding this reference see the change. Only var properties can be
        // reassigned.
        BaseBubbleData.BubbleDataCopier.copyBubbleFields(
            target = this,
            data = data
        )
    }
}
