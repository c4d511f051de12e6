/*
 * Creates ZImageTextSnippetType39 views with the shared interaction and columnSpan, sizes them
 * once by width ratio, and reapplies any ImageTextSnippetDataType39 payload to the view on partial
 * updates. Full binds go straight to SnippetRenderer, and rootContainerView is exposed as the view
 * to animate.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ZImageTextSnippetType39

class ImageTextType39Renderer(
    private val interaction: ZImageTextSnippetType39.Interaction,
    spanCount: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType39>(
    ImageTextSnippetDataType39::class.java,
    spanCount
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType39> {
        // columnSpan goes both to the view's own spanCount and to the width-ratio call below, so
        // both see the same value.
        val imageTextType39 = ZImageTextSnippetType39(
            context = parent.context,
            interaction = interaction,
            spanCount = columnSpan
        )
        ViewLayoutUtils.applyWidthRatio(
            view = imageTextType39,
            ratioRes = R.dimen.items_per_screen_image_text_type_39,
            type = columnSpan
        )

        return DataViewHolder(imageTextType39, imageTextType39)
    }

    override fun bind(data: ImageTextSnippetDataType39, holder: DataViewHolder<ImageTextSnippetDataType39>?) {
        super.bind(data, holder)
    }

    override fun getAnimatedView(rootView: View?): View? {
        // Returns null when rootView is null or has no child with that id.
        return rootView?.findViewById(R.id.rootContainerView)
    }

    override fun bindPayloads(
        data: ImageTextSnippetDataType39,
        holder: DataViewHolder<ImageTextSnippetDataType39>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(data, holder, payloads)
        // Runs after the base handling. Each payload of the data type replaces the view's data
        // through setData, and other payloads are skipped. A null holder, or an item view of
        // another type, is ignored by the safe cast.
        payloads.forEach {
            if (it is ImageTextSnippetDataType39) {
                (holder?.itemView as?  ZImageTextSnippetType39)?.setData(it)
            }
        }
    }
}
