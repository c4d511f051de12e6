/*
 * Renders ZInfoRailType13Data by creating one ZInfoRailType13 for each view holder. Every rail it
 * creates gets the same renderer list object it was given, so a null list yields rails with no
 * adapter that show nothing.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type13

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZInfoRailType13VR(list: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>? = null):SnippetRenderer<ZInfoRailType13Data>(ZInfoRailType13Data::class.java) {
    private val renderers = list
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZInfoRailType13Data> {
        return DataViewHolder(ZInfoRailType13(parent.context,null,0, renderers))
    }
}
