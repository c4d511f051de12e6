/*
 * Renders SnackbarSnippetDataType3 items in a RecyclerView. Each holder wraps a new
 * SnackbarSnippetType3 built in code and given the callback passed to this renderer.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * The callback parameter is passed to each created view as its SnackbarSnippetType3Callback.
 */
class SnackbarSnippetType3VR(
    private val snackbarSnippetCallback: SnackbarSnippetType3.SnackbarSnippetType3Callback? = null,
    spanCount: Int = 1
) : SnippetRenderer<SnackbarSnippetDataType3>(SnackbarSnippetDataType3::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SnackbarSnippetDataType3> {
        val context = parent.context
        // A null AttributeSet and style 0 are passed because the view is built in code rather than
        // inflated.
        val snackbar = SnackbarSnippetType3(context, null, 0, snackbarSnippetCallback)
        // Full parent width with wrap-content height. SnackbarHeightUpdateListener later
        // overwrites this height on every animation frame.
        snackbar.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same snackbar view is passed as both arguments of DataViewHolder.
        return DataViewHolder(snackbar, snackbar)
    }
}
