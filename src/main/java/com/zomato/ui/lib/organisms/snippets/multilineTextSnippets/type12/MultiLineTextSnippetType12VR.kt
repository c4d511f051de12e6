/*
 * Recycler renderer that builds one MultiLineTextSnippetType12 per view holder and passes the same
 * interaction to every view. snippetViewType defaults to 1 and goes to SnippetRenderer.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class MultiLineTextSnippetType12VR @JvmOverloads constructor(
	private val interaction: MultiLineTextSnippetType12.Interaction? = null,
	snippetViewType: Int = 1
) : SnippetRenderer<ZMultilineTextSnippetDataType12>(
	ZMultilineTextSnippetDataType12::class.java,
	snippetViewType
) {
	/**
	 * Each view gets only the parent's context and the interaction; attrs and defStyle keep their
	 * defaults.
	 */
	override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZMultilineTextSnippetDataType12> {
		return DataViewHolder<ZMultilineTextSnippetDataType12>(
			MultiLineTextSnippetType12(
				ctx = parent.context,
				interaction = interaction
			)
		)
	}
}
