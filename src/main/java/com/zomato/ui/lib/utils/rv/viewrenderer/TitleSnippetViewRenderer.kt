/*
 * Wraps a TitleVH as the data view holder for TitleRvData, passing it as both constructor
 * arguments. It forwards each window attach and detach callback straight to that same TitleVH.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH

class TitleSnippetViewRenderer(private val titleViewHolder: TitleVH) :
    AbstractDataViewHolder<TitleRvData>(titleViewHolder, titleViewHolder), RvItemMarker {

    override fun onAttachToWindow() {
        titleViewHolder.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        titleViewHolder.onDetachFromWindow()
    }
}
