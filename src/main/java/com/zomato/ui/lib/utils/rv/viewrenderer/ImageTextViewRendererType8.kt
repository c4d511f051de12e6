/*
 * Renders ImageTextSnippetDataType8 items as ZImageTextSnippetType8 views sized by an
 * items-per-screen width ratio. Every full bind goes through bindItem, which computes the image
 * dimension, delegates to the base bind and then plays a one-time slide-in, while an UpdatePayload
 * re-applies only the overlay.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetType8Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ZImageTextSnippetType8
import com.zomato.ui.lib.utils.ImageUtils

class ImageTextViewRendererType8(
    val interaction: ImageTextSnippetType8Interaction?,
    viewType: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType8>(ImageTextSnippetDataType8::class.java, viewType) {

    /**
     * UpdatePayload is a stateless marker object, and sending it as a payload refreshes the
     * overlay without a full bind.
     */
    class Payload {
        object UpdatePayload
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType8> {
        val itemView = ZImageTextSnippetType8(parent.context, interaction = interaction)
        ViewLayoutUtils.applyWidthRatio(itemView, R.dimen.items_per_screen_image_text_type_8, columnSpan)
        return SimpleViewHolder(itemView, itemView)
    }

    override fun bind(item: ImageTextSnippetDataType8, holder: DataViewHolder<ImageTextSnippetDataType8>?) {
        // Binding goes through bindItem so image sizing and the entry animation always run.
        bindItem(item, holder)
    }

    override fun bindPayloads(data: ImageTextSnippetDataType8, holder: DataViewHolder<ImageTextSnippetDataType8>?, payloads: MutableList<Any>) {
        super.bindPayloads(data, holder, payloads)

        for (payload in payloads) {
            when (payload) {
                is Payload.UpdatePayload -> {
                    (holder?.itemView as? ZImageTextSnippetType8)?.apply {
                        applyOverlay(data)
                    }
                }
            }
        }
    }

    fun bindItem(item: ImageTextSnippetDataType8, dataHolder: DataViewHolder<ImageTextSnippetDataType8>?) {

        // Without imageData this step is skipped, and without a context the let yields null, so
        // imageDimensionInterface becomes null. The width falls back to the items-per-screen
        // dimension when visibleCards is null, and the aspect ratio defaults to 1.15.
        item.imageData?.let {
            it.imageDimensionInterface = dataHolder?.itemView?.context?.let { context ->
                ImageUtils.getImageDimension(
                    context,
                    columnSpan,
                    item.visibleCards ?: ViewUtils2.getFloatFromDimen(R.dimen.items_per_screen_image_text_type_8, context),
                    it.aspectRatio ?: 1.15f
                )
            }
        }
        // This runs after the dimension is assigned, so the base bind already sees it.
        super.bind(item, dataHolder)

        // Slide the first few items in from the right edge
        if (item.shouldAnimate && dataHolder != null && dataHolder.adapterPosition < 3) {
            // The view starts one screen width to the right and eases back to 0 over 1400 ms with
            // a decelerate factor of 3, and only adapter positions below 3 qualify.
            dataHolder.itemView.translationX = dataHolder.itemView.context.resources.displayMetrics.widthPixels.toFloat()
            dataHolder.itemView.animate().translationX(0f).setInterpolator(DecelerateInterpolator(3f)).setDuration(1400)
                .start()
            // Clearing the flag on the data keeps the slide from replaying when the same item is
            // bound again.
            item.shouldAnimate = false
        }
    }

}
