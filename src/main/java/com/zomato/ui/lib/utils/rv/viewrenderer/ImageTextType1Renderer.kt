/*
 * Renders ImageTextSnippetDataType1 items and resizes each cell on bind before the inherited
 * binding runs. createViewHolder applies an initial width ratio. bind then overwrites width and
 * height from the screen width, the page side padding and the image aspect ratio, choosing the
 * formula by whether spanLayoutConfig asks for a grid.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ZImageTextSnippetType1

class ImageTextType1Renderer(
    val interaction: ImageTextInteraction,
    columnSpan: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType1>(ImageTextSnippetDataType1::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType1> {
        val view = ZImageTextSnippetType1(
            parent.context,
            interaction = interaction
        )
        ViewLayoutUtils.applyWidthRatio(
            view,
            R.dimen.items_per_screen_image_text_type_1,
            columnSpan
        )
        return SimpleViewHolder(view, view)
    }
    override fun bind(item: ImageTextSnippetDataType1, holder: DataViewHolder<ImageTextSnippetDataType1>?) {
        // Any config whose layoutType is not exactly "grid", or no config at all, takes this
        // branch. The holder must be non-null in both branches because of the !! below.
        if (item.spanLayoutConfig == null || item.spanLayoutConfig?.layoutType != "grid") {
            val spanCount: Float = holder?.itemView?.context?.let {
                ViewUtils2.getFloatFromDimen(R.dimen.items_per_screen_image_text_type_1, it)
            } ?: 1f
            val sidePadding: Int = holder?.itemView?.context?.let {
                ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_page_side, it)
            } ?: 0
            // Only spanCount.toInt() paddings are subtracted, but the division uses the fractional
            // count. With a 1080 px screen, 2.5 items per screen and 16 px padding: (1080 - 2 *
            // 16) / 2.5 = 419.2, truncated to 419.
            val w: Int =
                ((ViewUtils2.getScreenWidth(holder!!.itemView.context) - spanCount.toInt() * sidePadding) / spanCount).toInt()
            // A missing image or aspect ratio gives a square cell; an aspect ratio of 1.5 turns a
            // width of 419 into a height of 279.
            val h: Int = (w / (item.imageData?.aspectRatio ?: 1f)).toInt()

            // The computed size is stored on the image data before super.bind, so it is already in
            // place when the base renderer binds the item.
            item.imageData?.imageDimensionInterface = SimpleImageDimension(w, h)
            val lp = holder.itemView.layoutParams
            lp.height = h
            lp.width = w
            holder.itemView.layoutParams = lp
        } else {
            // The grid count comes from the config, then the resource read as a float and truncated,
            // then 1; a count of 0 would throw on the integer division below.
            val spanCount: Int = item.spanLayoutConfig?.layoutSectionCount
                ?: holder?.itemView?.context?.let {
                    ViewUtils2.getFloatFromDimen(R.dimen.items_per_screen_image_text_type_1, it).toInt()
                } ?: 1
            val sidePadding: Int = holder?.itemView?.context?.let {
                ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_page_side, it)
            } ?: 0
            // Grid width leaves spanCount + 1 gutters and uses integer division: 3 columns on a
            // 1080 px screen with 16 px padding give (1080 - 64) / 3 = 338.
            val w: Int =
                (ViewUtils2.getScreenWidth(holder!!.itemView.context) - (spanCount + 1) * sidePadding) / spanCount
            val h: Int = (w / (item.imageData?.aspectRatio ?: 1f)).toInt()

            item.imageData?.imageDimensionInterface = SimpleImageDimension(w, h)
            val lp = holder.itemView.layoutParams
            lp.height = h
            lp.width = w
            holder.itemView.layoutParams = lp
        }
        super.bind(item, holder)

    }

}
