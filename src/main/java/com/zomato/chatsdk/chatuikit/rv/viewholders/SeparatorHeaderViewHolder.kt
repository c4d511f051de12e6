/*
 * A RecyclerView row for a section header whose title view is exposed for binding text. Styling is
 * decided once in init from the logger's chat window config. When bubbleType equals
 * "bubble_type_v2", the title gets a white rounded background with an indigo stroke and extra
 * padding, and the middle separator is made visible. When the logger or config is null, or the
 * type differs, the layout's defaults stay.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2

class SeparatorHeaderViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    val headerTitleView: ZTextView = itemView.findViewById(R.id.header_title)

    init {
        val chatUiKit = ChatUiKit
        val middleSeparator : ZSeparator = itemView.findViewById(R.id.middle_separator)
        // One radius is repeated eight times: an x and y value for each corner, so all four
        // corners match.
        val radius = chatUiKit.getDimensionOffset(R.dimen.sushi_spacing_extra).toFloat()
        val radii =
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        chatUiKit.logger?.getChatWindowConfig()?.let {
            if (it.bubbleType == "bubble_type_v2") {
                ViewUtils2.setBackgroundWithStroke(
                    headerTitleView,
                    chatUiKit.getColor(
                        itemView.context,
                        R.color.sushi_white
                    ),
                    radii,
                    chatUiKit.getColor(
                        itemView.context,
                        R.color.sushi_indigo_100
                    ),
                    chatUiKit.getDimensionSize(R.dimen.border_stroke_width),
                    null,
                    null
                )
                // The separator is shown only in this styled branch; otherwise it keeps its
                // visibility from the layout.
                middleSeparator.visibility = View.VISIBLE
                ViewUtils2.setPaddingDimens(
                    headerTitleView,
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_mini,
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_mini
                )
            }
        }
    }
}
