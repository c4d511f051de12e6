package com.zomato.chatsdk.chatuikit.data

import android.view.Gravity
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.snippets.ChatBubbleBackground
import com.zomato.ui.atomiclib.data.config.SpacingConfigData

/**
 * Who a chat message belongs to: the user of this app (SENDER), the other side of the chat
 * (RECEIVER), or the bot answering on the user's behalf (ZIA_SENDER).
 *
 * Each owner also carries the style of its bubbles: the side it sits on ([gravity]), the bubble
 * drawables with and without a tail and centred under a header, the side of a drawn tail, and the
 * bubble padding (in dp) of the legacy bubbles, the V2 bubbles and the bubbles under a header.
 * The user's and the bot's bubbles sit at the end, the other side's at the start.
 */
enum class OwnerType(
    val gravity: Int,
    val normalBackground: Int,
    val tailedBackground: Int,
    val normalCenteredBackground: Int,
    val tailDirection: ChatBubbleBackground.TailDirection,
    val paddingConfig: SpacingConfigData,
    val paddingConfigBubbleV2: SpacingConfigData,
    val headerPaddingConfig: SpacingConfigData
) {
    SENDER(
        gravity = Gravity.END,
        normalBackground = R.drawable.speech_bubble_outgoing_no_tail,
        tailedBackground = R.drawable.speech_bubble_outgoing_bottom_right_tail,
        normalCenteredBackground = R.drawable.speech_bubble_outgoing_center_no_tail,
        tailDirection = ChatBubbleBackground.TailDirection.END,
        // The legacy drawables keep room for the tail on their end side.
        paddingConfig = SpacingConfigData(topPadding = 8, bottomPadding = 8, startPadding = 12, endPadding = 18),
        paddingConfigBubbleV2 = SpacingConfigData(topPadding = 8, bottomPadding = 8, startPadding = 12, endPadding = 12),
        headerPaddingConfig = SpacingConfigData(topPadding = 8, bottomPadding = 8, startPadding = 12, endPadding = 12)
    ),
    RECEIVER(
        gravity = Gravity.START,
        normalBackground = R.drawable.speech_bubble_incoming_no_tail,
        tailedBackground = R.drawable.speech_bubble_incoming_bottom_left_tail,
        normalCenteredBackground = R.drawable.speech_bubble_incoming_center_no_tail,
        tailDirection = ChatBubbleBackground.TailDirection.START,
        // The legacy drawables keep room for the tail on their start side.
        paddingConfig = SpacingConfigData(topPadding = 8, bottomPadding = 8, startPadding = 18, endPadding = 12),
        paddingConfigBubbleV2 = SpacingConfigData(topPadding = 8, bottomPadding = 8, startPadding = 12, endPadding = 12),
        headerPaddingConfig = SpacingConfigData(topPadding = 8, bottomPadding = 8, startPadding = 12, endPadding = 12)
    ),
    ZIA_SENDER(
        gravity = Gravity.END,
        normalBackground = R.drawable.speech_bubble_outgoing_no_tail,
        tailedBackground = R.drawable.speech_bubble_outgoing_bottom_right_tail,
        normalCenteredBackground = R.drawable.speech_bubble_outgoing_center_no_tail,
        tailDirection = ChatBubbleBackground.TailDirection.END,
        paddingConfig = SpacingConfigData(topPadding = 8, bottomPadding = 8, startPadding = 12, endPadding = 18),
        paddingConfigBubbleV2 = SpacingConfigData(topPadding = 8, bottomPadding = 8, startPadding = 12, endPadding = 12),
        headerPaddingConfig = SpacingConfigData(topPadding = 8, bottomPadding = 8, startPadding = 12, endPadding = 12)
    )
}
