/*
 * Renders PdpHeaderData rows in a RecyclerView: createViewHolder inflates the header layout into a
 * PdpHeaderViewHolder, and bind writes the row's title into that holder's text view. BaseRenderer
 * is given PdpHeaderData's class as its data type.
 */
package com.daldelia.quickdelivery.ui.widgets.pdpheader

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.quickdelivery.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

class PdpImageHeader : BaseRenderer<PdpHeaderData, PdpHeaderViewHolder>(PdpHeaderData::class.java) {

    override fun bind(data: PdpHeaderData, holder: PdpHeaderViewHolder?) {
        super.bind(data, holder)
        // The holder is nullable, and a null holder leaves nothing bound.
        holder?.run{
            ViewUtils2.setTextData(titleView,
                ZTextData.create(35, text = data.title)
            )
        }
    }

    override fun bindPayloads(data: PdpHeaderData, holder: PdpHeaderViewHolder?, payloads: MutableList<Any>) {
        super.bindPayloads(data, holder, payloads)
        // Every payload falls to the empty else branch, including an empty list that yields null,
        // so partial updates do nothing beyond the superclass call.
        when (payloads.getListItemOrNull(0)) {
            else -> {

            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): PdpHeaderViewHolder {
        // Passing false for attachToRoot leaves adding the view to the RecyclerView.
        return PdpHeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.qd_calvizo_header, parent, false))
    }
}
