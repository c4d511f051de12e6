/*
 * Renders ZProgressCircleDataType1 items as ZProgressCircleType1 views that span spanSize grid
 * columns, with a default of one column. Binding runs the base bind and then hands the item
 * straight to the holder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.data.progress.ZProgressCircleDataType1
import com.zomato.ui.lib.organisms.snippets.progress.type1.ZProgressCircleType1

/**
 * Will show a progress Circle Type 1
 *
 * @see ZProgressCircleType1
 * @see ZProgressCircleDataType1
 */

class ProgressCircleViewRendererType1(spanSize: Int = 1) :
    SnippetRenderer<ZProgressCircleDataType1>(clazz = ZProgressCircleDataType1::class.java, columnSpan = spanSize) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZProgressCircleDataType1> {
        val progressCircle = ZProgressCircleType1(context = parent.context)
        return DataViewHolder(progressCircle, progressCircle)
    }

    override fun bind(item: ZProgressCircleDataType1, holder: DataViewHolder<ZProgressCircleDataType1>?) {
        super.bind(item, holder)
        // The item is pushed to the holder after the base bind. Nothing happens when the holder is
        // null.
        holder?.setData(item)
    }
}
