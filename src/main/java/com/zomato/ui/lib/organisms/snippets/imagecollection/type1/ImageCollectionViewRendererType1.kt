/*
 * Connects the image collection data to its view for recycler rendering. The renderer is
 * registered for ImageCollectionSnippetType1Data, and createViewHolder builds a new
 * ZImageCollectionSnippetType1 for each holder.
 */
package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ImageCollectionViewRendererType1 constructor(val interactionListener: ZImageCollectionSnippetType1Interaction? = null) :
    SnippetRenderer<ImageCollectionSnippetType1Data>(ImageCollectionSnippetType1Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageCollectionSnippetType1Data> {
        // Every view built here receives the one optional listener given at construction.
        val view = ZImageCollectionSnippetType1(parent.context , interaction = interactionListener )
        return SimpleViewHolder(view, view)
    }

}
