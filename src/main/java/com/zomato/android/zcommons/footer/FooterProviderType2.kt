/*
 * Supplies the adapter's footer holder built around FooterSnippetType2View, sized to full width
 * and content height, and reports the footer as non-sticky. Both overrides are final, so
 * subclasses of this open class can add members but cannot change the view or the stickiness.
 */
package com.zomato.android.zcommons.footer

import android.content.Context
import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer.FooterData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2View

open class FooterProviderType2 : UniversalAdapter.FooterViewHolderProvider {
    /**
     * Builds a new view on every call, so no view is shared between holders.
     */
    final override fun createViewHolder(context: Context): DataViewHolder<FooterData> {
        val view = FooterSnippetType2View(context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same view serves as the holder's item view and its data binder; the footer rows
        // bound to it carry FooterSnippetType2Data.
        @Suppress("UNCHECKED_CAST")
        return DataViewHolder<FooterData>(view, view as DataBindable<FooterData>)
    }

    final override fun isSticky(): Boolean {
        return false
    }
}
