/*
 * Builds each row as a TvSwitchTextView wired to the shared interaction. It adds no bind logic of
 * its own, so binding is left entirely to SnippetRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.atom.TvSwitchTextView
import com.zomato.ui.lib.atom.ZTvSwitchInteraction
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText

class TvSwitchWithEndTextRenderer(val interaction: ZTvSwitchInteraction) :
    SnippetRenderer<ZTvSwitchDataWithEndText>(ZTvSwitchDataWithEndText::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZTvSwitchDataWithEndText> {
        return TvSwitchTextView(parent.context, interaction = interaction).let {
            // The same view is passed as both arguments of DataViewHolder.
            DataViewHolder(it, it)
        }
    }
}
