/*
 * Renders carousel gallery items in a list as CarouselGalleryView snippets sized relative to the
 * screen width, and applies partial updates without a full rebind. createViewHolder builds the
 * view through the overridable createView and then fixes its size. bindPayloads runs the base
 * payload handling first. It then sends each payload, by its type, to the matching view update:
 * page data, lifecycle state or item loader state.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.data.button.ButtonState2
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselDataNotifier
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import java.lang.ref.WeakReference

open class CarouselGalleryViewRendererType1(
    val interaction: CarouselGalleryView.CarouselInteraction? = null
) : SnippetRenderer<ZCarouselGalleryRvData>(ZCarouselGalleryRvData::class.java) {

    companion object {}

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZCarouselGalleryRvData> {
        val view = createView(parent)
        // Height is the screen width divided by 1.75, truncated to an int, so a 1080 px wide
        // screen gives 617 px; width fills the parent.
        view.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, (ViewUtils2.getScreenWidth(parent.context) / 1.75f).toInt())
        return DataViewHolder(view, view)
    }

    /**
     * Open so subclasses can supply another CarouselGalleryView; the interaction is passed inside
     * a WeakReference, so the view's reference alone does not keep the listener reachable.
     */
    open fun createView(parent: ViewGroup): CarouselGalleryView = CarouselGalleryView(
        parent.context,
        interaction = WeakReference(interaction)
    )

    override fun bindPayloads(
        item: ZCarouselGalleryRvData,
        holder: DataViewHolder<ZCarouselGalleryRvData>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // This is null if the holder is null or its view is not a CarouselGalleryView, and then
        // every update below is skipped.
        val carouselView = holder?.itemView as? CarouselGalleryView
        payloads.forEach { payload ->
            when (payload) {
                is CarouselDataNotifier -> {
                    (payload.data ?: return@forEach)?.let { data ->
                        carouselView?.updateViewPager(payload.position, data)
                    }
                }

                is Lifecycle.State -> carouselView?.onLifecycleStateChanged(payload)
                is ButtonState2.ValueState -> {
                    // A null value skips the loader update, even when enabled and type are set.
                    payload.value?.let {
                        carouselView?.updateCarouselItemLoaderState(
                            it,
                            payload.enabled,
                            payload.type
                        )
                    }
                }
            }
        }
    }
}
