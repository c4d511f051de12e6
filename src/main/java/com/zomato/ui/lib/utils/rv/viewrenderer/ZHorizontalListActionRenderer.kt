/*
 * Renders ZHorizontalListActionData rows as ZHorizontalListActionView items and passes the
 * optional listener to each view. The animation type is fixed at 2, and getAnimatedView narrows
 * the animated target to the icon child.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView

class ZHorizontalListActionRenderer(val interaction: ZHorizontalListActionView.HorizontalListActionListener? = null) :
    SnippetRenderer<ZHorizontalListActionData>(ZHorizontalListActionData::class.java, 2) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZHorizontalListActionData> {
        val view = ZHorizontalListActionView(parent.context, listener = interaction)
        return DataViewHolder(view, view)
    }

    override fun getAnimatedView(view: View?): View? {
        // Returns null when view is null or has no child with the id icon.
        return view?.findViewById(R.id.icon)
    }
}
