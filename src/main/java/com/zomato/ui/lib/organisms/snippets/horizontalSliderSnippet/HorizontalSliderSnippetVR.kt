/*
 * Builds the view holders that show HorizontalSliderSnippetData items in a list. Each holder wraps
 * a new ZHorizontalSliderSnippetView that receives the renderer's optional progress listener.
 */
package com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class HorizontalSliderSnippetVR(
	private val viewConfig: ZHorizontalSliderSnippetView.OnProgressValueChangedListener? = null,
	sectionId: Int = 1
) : SnippetRenderer<HorizontalSliderSnippetData>(HorizontalSliderSnippetData :: class.java, sectionId) {

	override fun createViewHolder(parent: ViewGroup): DataViewHolder<HorizontalSliderSnippetData> {
		val context = parent.context
		// Every view this renderer creates shares one listener instance, or gets null when none
		// was given.
		val view = ZHorizontalSliderSnippetView(context, viewConfig = viewConfig)
		// The same view is passed as both DataViewHolder arguments.
		return DataViewHolder(view, view)
	}
}
