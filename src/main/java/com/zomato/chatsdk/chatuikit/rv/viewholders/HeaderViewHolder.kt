/*
 * Shows a section header whose title gets a rounded white background with an indigo border,
 * applied once when the holder is created.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils

// ViewHolder for displaying header sections
class HeaderViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    // Non-nullable property initialized with findViewById - crash if view not found
    val headerTitle: ZTextView = itemView.findViewById(R.id.header_title)

    /**
     * Styling runs in init, once per holder, so it persists across rebinds of the same holder.
     */
    init {
        val radius = ChatUiKit.getDimensionOffset(R.dimen.sushi_spacing_extra).toFloat()
        // The same radius is repeated in all eight entries, so every corner is rounded alike.
        ViewUtils.setBackgroundWithStroke(
            headerTitle,
            ChatUiKit.getColor(itemView.context, R.color.sushi_white),
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
            ChatUiKit.getColor(itemView.context, R.color.sushi_indigo_100),
            ChatUiKit.getDimensionSize(R.dimen.border_stroke_width),
            null,
            null,
        )
    }
}
