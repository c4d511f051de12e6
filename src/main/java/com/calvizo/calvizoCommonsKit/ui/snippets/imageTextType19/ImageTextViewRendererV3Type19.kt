/*
 * Builds and binds the views for V3ImageTextSnippetDataType19 list items. createView makes a
 * ZV3ImageTextSnippetType19 carrying the renderer's click listener, then sizes it from a
 * per-screen dimension resource and columnSpan. createItemHolder wraps that view in a holder.
 * bindData runs the base selectable binding first, then sets image dimensions for the
 * selected-state and default-state images.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.selectableSnippet.BaseSelectableSnippetVR
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker
import com.zomato.ui.lib.R

class ImageTextViewRendererV3Type19(
    val interactionListener: ZV3ImageTextSnippetType19.OnSnippetClickListener? = null,
    columnSpan: Int = 1,
) : BaseSelectableSnippetVR<V3Type19SnippetStateData, V3ImageTextSnippetDataType19, ZV3ImageTextSnippetType19>(V3ImageTextSnippetDataType19::class.java, columnSpan) {

    override fun createView(parent: ViewGroup): ZV3ImageTextSnippetType19 {
        return ZV3ImageTextSnippetType19(parent.context, clickListener = interactionListener).apply {
            ViewLayoutUtils.applyWidthRatio(
                this,
                R.dimen.items_per_screen_image_text_v2_type_19,
                columnSpan
            )
        }
    }

    override fun createItemHolder(view: ZV3ImageTextSnippetType19): SnippetItemHolder {
        return ImageTextType19ViewHolder(view)
    }

    override fun bindData(context: Context, item: V3ImageTextSnippetDataType19) {
        // The base binding runs before either image call. Safe calls mean a missing state, or a
        // state without imageData, passes null to setImageDimension.
        super.bindData(context,item)
        ViewStyleUtils.setImageDimension(item.selectedStateData?.imageData,item)
        ViewStyleUtils.setImageDimension(item.defaultStateData?.imageData,item)
    }

    /**
     * Only wraps the view; being an inner class, it is tied to this renderer.
     */
    inner class ImageTextType19ViewHolder(
        view: ZV3ImageTextSnippetType19,
    ) : SnippetItemHolder(view), RvItemMarker
}
