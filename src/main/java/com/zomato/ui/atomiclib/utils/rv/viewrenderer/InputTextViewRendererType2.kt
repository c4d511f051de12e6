/*
 * Builds ZInputType2ViewHolder views for ZInputType2Data items. The same object is passed as both
 * DataViewHolder arguments, and the type argument, 1 by default, is passed on to SnippetRenderer.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.inputtext.ZInputType2Data
import com.zomato.ui.atomiclib.molecules.ZInputType2ViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class InputTextViewRendererType2(type: Int = 1) : SnippetRenderer<ZInputType2Data>(ZInputType2Data::class.java, type) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZInputType2Data> {
        val snippetView = ZInputType2ViewHolder(parent.context)
        return DataViewHolder<ZInputType2Data>(snippetView, snippetView)
    }
}
