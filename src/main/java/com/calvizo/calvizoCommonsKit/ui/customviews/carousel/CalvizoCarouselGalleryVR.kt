/*
 * Renders carousel gallery rows with CalvizoCarouselGalleryView instead of the base renderer's
 * view. createViewHolder builds the view through createView, sizes it and wraps it in a holder
 * that passes lifecycle pause and resume to the view. bind and bindPayloads then store each bound
 * item on the view, which edits that data under memory pressure.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.carousel

import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.calvizo.devicedetails.DeviceDetails
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.CarouselGalleryViewRendererType1
import java.lang.ref.WeakReference

class CalvizoCarouselGalleryVR(
    interaction: CarouselGalleryView.CarouselInteraction? = null
) : CarouselGalleryViewRendererType1(interaction) {

    class CalvizoCarouselGalleryViewHolder(
        val view: CalvizoCarouselGalleryView
    ) : DataViewHolder<ZCarouselGalleryRvData>(view, view), DefaultLifecycleObserver {

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            view.onPause()
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            view.onResume()
        }
    }

    /**
     * super.bind runs first and the item is then stored on the view; a holder whose itemView is
     * not a CalvizoCarouselGalleryView fails the cast and is left as the base class bound it.
     */
    override fun bind(item: ZCarouselGalleryRvData, holder: DataViewHolder<ZCarouselGalleryRvData>?) {
        super.bind(item, holder)
        (holder?.itemView as? CalvizoCarouselGalleryView)?.setCurrentData(item)
    }

    override fun bindPayloads(
        item: ZCarouselGalleryRvData,
        holder: DataViewHolder<ZCarouselGalleryRvData>?,
        payloads: MutableList<Any>
    ) {
        // Payload rebinds store the item too, so partial updates also keep the view's copy
        // current.
        super.bindPayloads(item, holder, payloads)
        (holder?.itemView as? CalvizoCarouselGalleryView)?.setCurrentData(item)
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZCarouselGalleryRvData> =
        CalvizoCarouselGalleryViewHolder(createView(parent).apply {
            // Full width; height is screen width / 1.75 truncated to Int, e.g. a 1080 px wide
            // screen gives 1080 / 1.75 = 617.14, so 617 px.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (DeviceDetails.getScreenWidth(DeviceDetails) / 1.75f).toInt()
            )
        })

    override fun createView(parent: ViewGroup): CalvizoCarouselGalleryView {
        // The view holds the interaction only weakly.
        return CalvizoCarouselGalleryView(
            ctx = parent.context,
            interactionListener = WeakReference(interaction)
        )
    }
}
