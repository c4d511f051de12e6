/*
 * Renders yellow-accented system messages from an inflated layout. bind styles the title as
 * markdown and makes its links clickable in a color resolved from the data. It paints the row
 * background with rounded padding. On the first display of an unread message, it reports the
 * internal id to the CollectionListener and marks the item read, so later rebinds stay silent.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.SystemMessageType1Data
import com.zomato.chatsdk.chatuikit.helpers.applyPadding
import com.zomato.chatsdk.chatuikit.helpers.linkifyText
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.rv.viewholders.CollectionViewHolder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.setTextDataWithMarkdown

class SystemMessageType1Renderer(
    val interaction: CollectionViewHolder.CollectionListener,
) : BaseRenderer<SystemMessageType1Data, CollectionViewHolder>(SystemMessageType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): CollectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        val convertView =
            inflater.inflate(R.layout.chat_system_message_type_1, parent, false)
        return CollectionViewHolder(convertView, interaction)
    }

    override fun bind(item: SystemMessageType1Data, holder: CollectionViewHolder?) {
        super.bind(item, holder)
        if (holder != null) {
            val textData =
                ZTextData.create(
                    22,
                    item.message,
                    textColor = R.attr.color_text_accent_yellow_intense
                )

            // The link color falls back in order: the item's linkColor, then the message's own
            // color, then the yellow intense token. For example, if linkColor does not resolve but
            // message.color does, the links take the message color.
            val linkColorFromBe =
                ChatUiKit.resolveColor(
                    holder.itemView.context,
                    item.linkColor
                ) ?: ChatUiKit.resolveColor(
                    holder.itemView.context,
                    item.message.color
                ) ?: ColorTokenResolver.getColor(
                    holder.itemView.context,
                    ColorToken.COLOR_TEXT_ACCENT_YELLOW_INTENSE
                )

            holder.titleView?.also {
                // When the message gives no markdown version, version 2 is used.
                it.setTextDataWithMarkdown(textData, isMarkdown = true, markdownVersion = item.message.markDownVersion ?: 2)
                it.linkifyText(linkColorFromBe)
            }

            // A background color from the data wins; otherwise the yellow accent surface token is
            // used. applyPadding pairs that color with the base corner radius.
            val bgColor =
                ChatUiKit.resolveColor(
                    holder.itemView.context,
                    item.backgroundColor
                ) ?: ColorTokenResolver.getColor(
                    holder.itemView.context,
                    ColorToken.COLOR_SURFACE_ACCENT_YELLOW
                )
            holder.itemView.applyPadding(
                bgColor,
                R.dimen.corner_radius_base,
            )

            // Report the message as read once, then remember it locally
            if (item.hasPrimaryUserRead == false) {
                item.internalMessageId?.let {
                    holder.listener?.onMessageIdSelected(it)
                }
                item.hasPrimaryUserRead = true
            }
        }
    }
}
