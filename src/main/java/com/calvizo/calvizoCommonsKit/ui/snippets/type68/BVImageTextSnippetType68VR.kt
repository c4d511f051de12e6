/*
 * Supplies the recycler renderer for BVImageTextSnippetType68Data items. createView builds a
 * BVImageTextSnippetType68 that is wired to the optional listener and fills its parent, and
 * bindData runs the base binding before it handles video media.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type68

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.zomato.ui.lib.data.video.NetworkVideoData

class BVImageTextSnippetType68VR(
    private val listener: BVImageTextSnippetType68.BVImageTextSnippetType68Listener? = null
) : BaseSnippetRenderer<BVImageTextSnippetType68Data, View>(BVImageTextSnippetType68Data::class.java) {

    override fun createView(parent: ViewGroup): View {
        return BVImageTextSnippetType68(parent.context, listener = listener).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * After the base binding, ViewStyleUtils.resolveThumbnailUrl runs only when the item's media
     * is a NetworkVideoData; a null mediaContent or any other media type skips it.
     */
    override fun bindData(context: Context, item: BVImageTextSnippetType68Data) {
        super.bindData(context, item)

        (item.mediaContent?.mediaData as? NetworkVideoData)?.let { ViewStyleUtils.resolveThumbnailUrl(it) }
    }
}
