/*
 * Renders a separator row: createViewHolder inflates chat_separator_message into a
 * HeaderViewHolder, and bind writes the item's message into the header title with text style 22 in
 * grey 700.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.SeparatorMessageType1Data
import com.zomato.chatsdk.chatuikit.rv.viewholders.HeaderViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

class SeparatorMessageVR : BaseRenderer<SeparatorMessageType1Data, HeaderViewHolder>(SeparatorMessageType1Data::class.java) {

    /**
     * The holder is built from the inflated view alone, since this renderer takes no constructor
     * arguments.
     */
    override fun createViewHolder(parent: ViewGroup): HeaderViewHolder {
        return HeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.chat_separator_message, parent, false
            )
        )
    }

    override fun bind(
        data: SeparatorMessageType1Data,
        holder: HeaderViewHolder?
    ) {
        val item = data
        val viewHolder = holder
        super.bind(item, viewHolder)
        // A null holder leaves nothing to set, so only super.bind has run.
        if (viewHolder == null) return
        val message = ZTextData.Companion.create(
            textStyle = 22,
            textData = item.message,
            colorResId = R.color.sushi_grey_700
        )
        ViewUtils2.setTextData(viewHolder.headerTitle, message)
    }

}
