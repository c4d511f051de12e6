/*
 * Renders TimerSnippetDataType1 items in a list, with a data type that defaults to 1. Each new
 * view holder gets a fresh TimerSnippetType1, which serves as both its item view and the object
 * that binds the data.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class TimerSnippetType1VR(
    dataType : Int = 1,
): SnippetRenderer<TimerSnippetDataType1>(TimerSnippetDataType1::class.java,dataType) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TimerSnippetDataType1> {
        TimerSnippetType1(context = parent.context).run {
        return DataViewHolder(this,this)
        }
    }
}
