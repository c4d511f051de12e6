/*
 * Links LottieTextSnippetData items to LottieTextSnippet views in the list, and the renderer is
 * registered under the data class.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.lottieTextSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class LottieTextSnippetVR : SnippetRenderer<LottieTextSnippetData>(
    LottieTextSnippetData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<LottieTextSnippetData> {
        val snippet = LottieTextSnippet(parent.context)
        // Each row fills the parent's width and takes the height of its content.
        snippet.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(snippet, snippet)
    }
}
