/*
 * Supplies list view holders for CancelOrderPolicyData, each wrapping a new
 * CancelOrderPolicySnippet that spans the parent's width and wraps its height.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderPolicy

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderPolicyData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class CancelOrderPolicyVR : SnippetRenderer<CancelOrderPolicyData>(CancelOrderPolicyData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CancelOrderPolicyData> {
        val snippet = CancelOrderPolicySnippet(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The same snippet object is passed for both arguments, since it is both the view and the
        // DataBindable<CancelOrderPolicyData>.
        return DataViewHolder(snippet, snippet)
    }
}
