/*
 * Supplies RecyclerView holders for V3ImageTextSnippetDataType26 items, building a
 * ZV3ImageTextSnippetType26 with the optional listener and the renderer's columnSpan, then setting
 * its width before wrapping it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R

class V3ImageTextViewRendererType26(val snippetConfig: ImageTextType26Listener?=null,columns: Int = 1) :
    SnippetRenderer<V3ImageTextSnippetDataType26>(V3ImageTextSnippetDataType26::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType26> {
        val v = ZV3ImageTextSnippetType26(
            parent.context, null, 0, snippetConfig, columnSpan)
        // Width comes from the items_per_screen_image_text_type_41 dimension and viewWidth while
        // height stays MATCH_PARENT, so each view is sized before its holder is made.
        ViewLayoutUtils.applyWidthRatio(v, R.dimen.items_per_screen_image_text_type_41, v.viewWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        return DataViewHolder(v, v)
    }
}
