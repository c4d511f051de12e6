/*
 * Creates ImageAspirationCardView items for a list and sizes each card's image before it is bound.
 * At creation, the card's width comes from a dimension ratio and the column span. On each bind, a
 * target pixel width is worked out from the screen width and the number of visible cards. The
 * image dimension is then set from that width and the aspect ratio, and the base bind runs after
 * that.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCard

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.devicedetails.DeviceDetails
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ImageAspirationCardViewRenderer(
    private val interaction: ImageAspirationCardActions,
    colSpan: Int = 1,
) : SnippetRenderer<ImageAspirationCardData>(ImageAspirationCardData::class.java, colSpan) {


    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageAspirationCardData> {
        val view = ImageAspirationCardView(parent.context, interaction)
        // The card's width is set from this dimension ratio, scaled by `columnSpan`.
        view.applyWidthRatio(
            R.dimen.qd_item_screen_image_text_type_product_card,
            columnSpan,
        )
        return DataViewHolder(view, view)
    }

    override fun bindPayloads(
        item: ImageAspirationCardData,
        holder: DataViewHolder<ImageAspirationCardData>?,
        payloads: MutableList<Any>) {
        // After the base handling, each payload that is a whole data object is bound again, and
        // other payloads are skipped.
        super.bindPayloads(item, holder, payloads)
        for (payload in payloads) {
            if (payload is ImageAspirationCardData && holder != null) {
                holder.setData(payload)
            }
        }
    }

    override fun bind(item: ImageAspirationCardData, holder: DataViewHolder<ImageAspirationCardData>?){
        // Without a context the screen width can't be read, so the item is bound without image
        // sizing.
        if(holder?.itemView?.context == null){
            super.bind(item, holder)
            return
        }

        val aspectRatio: Float = (item.media?.mediaData as? ImageData)?.aspectRatio ?: 0.85f

        // The visible count comes from `visibleCards`, then `layoutSectionCount`, then the
        // dimension's float value.
        val visibleItems: Float = item.visibleCards
            ?: (item.spanLayoutConfig?.layoutSectionCount?.toFloat() ?: (ResourceUtils.getFloatValue(R.dimen.qd_item_screen_image_text_type_product_card)))

        val width: Int
        // With a 1080px screen and 2.5 visible cards, the width is 432px; at a 0.85 ratio the
        // height becomes (432 / 0.85).toInt() = 508.
        if (columnSpan == 1) {
            width = (DeviceDetails.getScreenWidth(holder.itemView.context) / visibleItems).toInt()
        } else {
            width = ViewLayoutUtils.calculateItemWidthDefault(holder.itemView.context, columnSpan, visibleItems)
        }
        (item.media?.mediaData as? ImageData)?.imageDimensionInterface = SimpleImageDimension(width, (width / (aspectRatio)).toInt())
        super.bind(item, holder)
    }
}
