/*
 * Renders ZRadioButtonData items in a RecyclerView. createViewHolder inflates the radio button
 * layout and hands every holder the same interaction given to the constructor. bind first runs the
 * base renderer's bind, then passes the data to the holder, and skips the holder step when it is
 * null.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.molecules.ZRadioButtonViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.R

class RadioButtonVR(val interaction: ZRadioButtonViewHolder.Interaction) : BaseRenderer<ZRadioButtonData, ZRadioButtonViewHolder>(ZRadioButtonData::class.java) {

    override fun bind(data: ZRadioButtonData, holder: ZRadioButtonViewHolder?) {
        super.bind(data, holder)

        holder?.run {
            bind(data)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ZRadioButtonViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false keeps the view out of the parent, since RecyclerView attaches holder views
        // itself.
        val view = inflater.inflate(R.layout.layout_radio_button_type_1, parent, false)
        return ZRadioButtonViewHolder(view, interaction)
    }

}
