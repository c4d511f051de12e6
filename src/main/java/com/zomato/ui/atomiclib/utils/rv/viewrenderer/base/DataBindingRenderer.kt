package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * For holders that bind data themselves through DataBindable.
 */
abstract class DataBindingRenderer<DATA : UniversalRvData, VH : RecyclerView.ViewHolder>(type: Class<out DATA>) :
    BaseRenderer<DATA, VH>(type) where VH : DataBindable<DATA> {
    override fun bind(item: DATA, holder: VH?) {
        super.bind(item, holder)
        // Runs after the base bind sets accessibility and the click animation.
        holder?.setData(item)
    }
}
