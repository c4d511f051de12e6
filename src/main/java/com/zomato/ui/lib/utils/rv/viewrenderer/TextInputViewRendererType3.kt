/*
 * Creates holders for ZInputTextDataType3 rows on top of GridRenderer. Each new ZInputType3VH is
 * built from the parent's context and the renderer's optional interaction, then wrapped in a
 * WindowAwareViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputTextDataType3
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH

class TextInputViewRendererType3(val interaction: ZInputType3VH.Interaction? = null) : GridRenderer<ZInputTextDataType3>(
    ZInputTextDataType3::class.java
) {
    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<ZInputTextDataType3> =
        ZInputType3VH(parent.context, interaction = interaction).let {
            // The same ZInputType3VH is passed for all three WindowAwareViewHolder arguments.
            WindowAwareViewHolder(it, it, it)
        }
}
