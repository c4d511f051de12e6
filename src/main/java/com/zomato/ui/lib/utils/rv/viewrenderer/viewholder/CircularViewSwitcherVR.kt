/*
 * Binds BottomImageSubtitleRendererData into a view-switcher row. It inflates the switcher layout
 * and keeps only the bottom entries that carry an image or a title. It wraps those entries in an
 * animation container and sets the holder's progress to the screen width minus the entries'
 * estimated total width. Payload updates go through bindPayloads instead, which hands each payload
 * to AnimationPauser with the holder's container view. The optional position listener is passed to
 * every holder this renderer creates.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.SliderCardCallbacks
import com.zomato.ui.atomiclib.utils.applyPaddingConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherViewHolder
import com.zomato.ui.lib.utils.rv.helper.AnimationPauser

class CircularViewSwitcherVR(private val callback: SwitcherPositionListener? = null) :
    BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>(BottomImageSubtitleRendererData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val view = inflater.inflate(R.layout.layout_view_switcher, parent, false)
        return ViewSwitcherViewHolder(view, callback)
    }

    override fun bind(
        data: UniversalRvData,
        holder: RecyclerView.ViewHolder?,
    ) {
        // Both casts assume this renderer only receives its own data type and holder; a mismatched
        // type throws, while a null holder is allowed and ends the bind right after the base class
        // call.
        val item = data as BottomImageSubtitleRendererData
        val viewHolder = holder as ViewSwitcherViewHolder?
        super.bind(item, viewHolder)
        viewHolder ?: return

        viewHolder.rootView.applyPaddingConfig(item.paddingLayoutConfigData)

        // Null when the source list is null, which later skips the progress update; entries with
        // neither imageData nor titleData are dropped.
        val imageMap = item.bottomImageSubtitle?.toMutableList()?.let { items ->
            val animMap = mutableListOf<ResBottomContainer>()
            items.forEach {
                if (it.imageData != null || it.titleData != null) {
                    animMap += (it)
                }
            }
            animMap.toList()
        }

        val anim = ViewSwitcherAnimContainer(
            list = imageMap ?: emptyList(),
            false,
            mutableSetOf(),
            currentItemIndex = item.currentItemIndex
        )
        val context = viewHolder.itemView.context

        // The progress width is only updated when the source list exists
        if (imageMap != null) {
            var totalWidth = 0.0
            imageMap.forEach {
                // Each entry adds its image width converted from dp to px; with no width it adds
                // aspectRatio times the extra spacing dimension, and with neither it adds 0.
                totalWidth +=
                    (it.imageData?.width?.dpToPxFloat()?.toDouble()
                        ?: ((it.imageData?.aspectRatio?.toDouble() ?: 0.0) *
                            context.resources.getDimension(R.dimen.sushi_spacing_extra)))
            }

            // Adds two mini spacings per entry plus three base spacings; e.g. two entries of 40
            // px, mini 4 px and base 8 px give 80 + 16 + 24 = 120 px, so a 1080 px screen sets
            // progress to 960.
            totalWidth = totalWidth + imageMap.size * 2 * context.resources.getDimension(R.dimen.sushi_spacing_mini) +
                    3 * context.resources.getDimension(R.dimen.sushi_spacing_base)
            viewHolder.setProgress(
                (context.getScreenWidth())
                    .toFloat() - totalWidth.toFloat()
            )
        }
        viewHolder.setAnimContainer(anim)
        viewHolder.setSliderCallback(SliderCardCallbacks(viewHolder, item))
    }

    override fun bindPayloads(data: UniversalRvData, holder: RecyclerView.ViewHolder?, payloads: MutableList<Any>) {
        val item = data as BottomImageSubtitleRendererData
        val switcherHolder = holder as ViewSwitcherViewHolder?
        super.bindPayloads(item, switcherHolder, payloads)

        // A null holder skips the payloads; otherwise each payload is handled on its own, in list
        // order.
        switcherHolder?.let { viewHolder ->

            payloads.forEach { listener ->
                viewHolder.impl.getContainerView().let {
                    AnimationPauser.handlePayload(it, listener, item)
                }
            }
        }
    }
}
