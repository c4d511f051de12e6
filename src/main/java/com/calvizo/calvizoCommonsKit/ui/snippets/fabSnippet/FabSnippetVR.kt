package com.calvizo.calvizoCommonsKit.ui.snippets.fabSnippet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.SimpleImageDimension

/**
 * Adapts FabSnippetData to FabSnippetVH for the base renderer and passes the same click listener
 * to every view it creates.
 */
class FabSnippetVR(val clickListener: FabSnippetClickListener? = null) :
    BaseSnippetRenderer<FabSnippetData, View>(FabSnippetData::class.java) {
    override fun createView(parent: ViewGroup): View = FabSnippetVH(
        context = parent.context,
        clickListener = clickListener
    )

    override fun bindData(context: Context, item: FabSnippetData) {
        // Sets a square size_68 dimension on the item's image before super.bindData, so binding
        // sees it. This changes the item in place. A null image is skipped.
        val size = ResourceUtils.getDimensionPixelSize(R.dimen.size_68)
        item.image?.imageDimensionInterface = SimpleImageDimension(
                width = size,
                height = size
            )
        super.bindData(context, item)
    }
}
