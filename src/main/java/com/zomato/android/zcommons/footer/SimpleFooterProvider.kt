/*
 * Supplies a footer holder wrapping DefaultFooterView at full width and content height. The view
 * is passed twice because it is both the item view and the binder.
 */
package com.zomato.android.zcommons.footer

import android.content.Context
import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer.FooterData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder

open class SimpleFooterProvider : UniversalAdapter.FooterViewHolderProvider {
    final override fun createViewHolder(context: Context): DataViewHolder<FooterData> {
        val view = DefaultFooterView(context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DataViewHolder<FooterData>(view, view)
    }

    /**
     * Unlike createViewHolder this is not final, so a subclass may make the footer sticky.
     */
    override fun isSticky(): Boolean {
        return false
    }
}
