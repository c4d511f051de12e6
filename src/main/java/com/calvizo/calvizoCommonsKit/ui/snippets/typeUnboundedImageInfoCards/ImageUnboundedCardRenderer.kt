/*
 * Renders ImageUnboundedCardData items as ImageUnboundedCardVH views that share one interaction.
 * Each full bind first sizes the card's image on the item itself, using either a section count or
 * a visible-card ratio, and then hands off to the base renderer. Payload updates only push new
 * data to the holder.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards

import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.devicedetails.DeviceDetails
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import android.view.ViewGroup

class ImageUnboundedCardRenderer(
    val interaction: ImageUnboundedCardInteraction,
    columnSpan: Int = 1
) : SnippetRenderer<ImageUnboundedCardData>(ImageUnboundedCardData::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageUnboundedCardData> {
        val dataView = ImageUnboundedCardVH(parent.context, interaction = interaction)
        ViewLayoutUtils.applyWidthRatio(
            view = dataView,
            ratioRes = R.dimen.qd_item_screen_image_text_type_product_card,
            type = columnSpan
        )
        return DataViewHolder(dataView, dataView)
    }

    /**
     * Whole-data payloads go straight to the holder through setData, skipping the image sizing
     * done in bind.
     */
    override fun bindPayloads(item: ImageUnboundedCardData, holder: DataViewHolder<ImageUnboundedCardData>?, payloads: MutableList<Any>) {
        val data = item
        val vh = holder
        super.bindPayloads(data, vh, payloads)
        payloads.forEach { payload ->
            when (payload){
                is ImageUnboundedCardData -> {
                    vh?.setData(payload)
                }
            }
        }
    }

    override fun bind(item: ImageUnboundedCardData, holder: DataViewHolder<ImageUnboundedCardData>?) {
        // Without a holder context nothing can be measured, so the item binds unsized.
        val context = holder?.itemView?.context ?: run {
            super.bind(item, holder)
            return
        }

        val imageData = item.imageData
        val originalAspectRatio = imageData?.aspectRatio ?: 1f

        val visibleCards = item.visibleCards ?: ResourceUtils.getFloatValue(R.dimen.qd_item_screen_image_text_type_product_card)

        val sectionCount = item.spanLayoutConfig?.layoutSectionCount

        val calculatedWidthPx = when {
            // Example: 6 sections on a 1080 px screen give 6 * (1080 / 12) = 540 px; a zero or
            // missing count uses the visible-card width instead.
            sectionCount != null && sectionCount > 0 -> {
                // Each section is one twelfth of the screen width
                sectionCount * (DeviceDetails.getScreenWidth(DeviceDetails) / 12)
            }
            else -> {
                ViewLayoutUtils.calculateItemWidthDefault(context = context, type = columnSpan, ratio = visibleCards)
            }
        }

        // Height is width divided by aspect ratio, with a missing ratio counting as 1: 540 px at
        // ratio 1.5 gives 360 px.
        item.imageData?.imageDimensionInterface = SimpleImageDimension(
            width =  calculatedWidthPx,
            height = (calculatedWidthPx/originalAspectRatio).toInt()
        )

        // Runs after sizing, so the dimension is already on the item when binding proceeds.
        super.bind(item, holder)
    }
}
