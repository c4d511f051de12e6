/*
 * Renders date section headers in a chat list from an inflated layout. A bind shows the item's
 * date text with a fixed style and grey colour, then sets the item's top margin according to
 * shouldAddTopMargin.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ChatSectionHeaderData
import com.zomato.chatsdk.chatuikit.rv.viewholders.SeparatorHeaderViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

class ChatSectionHeaderVR : BaseRenderer<ChatSectionHeaderData, SeparatorHeaderViewHolder>(ChatSectionHeaderData::class.java) {

    override fun createViewHolder(parent: ViewGroup): SeparatorHeaderViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.chat_section_header, parent, false)
        return SeparatorHeaderViewHolder(layout)
    }

    override fun bind(data: ChatSectionHeaderData, holder: SeparatorHeaderViewHolder?) {
        val sectionHeaderData = data
        super.bind(sectionHeaderData, holder)
        holder?.apply {

            // The header's style and colour are fixed here, so they do not vary between items.
            val textData = ZTextData.create(
                22,
                sectionHeaderData.dateTextData,
                color = R.color.sushi_grey_700
            )

            ViewUtils2.setTextData(headerTitleView, textData)

            // Both branches set the margin because a recycled holder keeps the margin from its
            // previous item. Without the zero branch, a header bound after one that had a top
            // margin would keep that spacing.
            if (sectionHeaderData.shouldAddTopMargin) {
                ViewUtils2.setMargins(itemView, top = R.dimen.sushi_spacing_base)
            } else {
                ViewUtils2.setMargins(itemView, top = R.dimen.dimen_0)
            }
        }
    }
}
