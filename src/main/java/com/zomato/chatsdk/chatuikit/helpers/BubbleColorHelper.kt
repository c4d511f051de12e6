package com.zomato.chatsdk.chatuikit.helpers

import android.content.Context
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.data.ColorData

/**
 * Picks the fill colour of a chat bubble: the bubble's own colour when it resolves, else the
 * owner's default (white for the other side of the chat, light indigo for the user's side).
 */
object BubbleColorHelper {

    @JvmStatic
    fun resolveBubbleColor(owner: OwnerType?, bubbleColor: ColorData?, context: Context): Int {
        return ChatUiKit.resolveColor(context, bubbleColor)
            ?: if (owner == OwnerType.RECEIVER) {
                ChatUiKit.getColor(context, R.color.sushi_color_white)
            } else {
                ChatUiKit.getColor(context, R.color.sushi_indigo_050)
            }
    }
}
