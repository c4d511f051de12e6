package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * For holders that bind data themselves through DataBindable. Its subclasses take any item and
 * any holder; a holder that is not DataBindable gets only the base bind.
 */
abstract class DataBindingRenderer(type: Class<out UniversalRvData>) :
    BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>(type) {
    override fun bind(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        super.bind(item, holder)
        // Runs after the base bind sets accessibility and the click animation.
        @Suppress("UNCHECKED_CAST")
        (holder as? DataBindable<UniversalRvData>)?.setData(item)
    }
}
