/*
 * Creates view holders and applies partial updates for type 14 carousel cards in a recycler list.
 * createViewHolder either takes the next card from CarouselPool or builds a new one sized by a
 * width ratio and a minimum height. It then wraps the card in CarouselWrapperViewHolder.
 * bindPayloads turns visibility payloads into auto scroll changes and passes lifecycle states to
 * the card's media. poolIndex only ever increases here, so once it reaches the pool size, every
 * later holder gets a freshly built card.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.performance.utils.DefaultValueProvider
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.CarouselWrapperViewHolder
import kotlin.jvm.internal.Ref

class CarouselViewRenderer(
    val listener: ZV2ResCardCarouselType14.CarouselInteraction,
    val usePool: Boolean? = false,
    columnSpan: Int = 1
) : SnippetRenderer<ZV2ResCardCarouselData14>(ZV2ResCardCarouselData14::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ResCardCarouselData14> {
        var carousel: ZV2ResCardCarouselType14? = null

        // Reuse a pre-created card from the pool when pooling is enabled
        if (usePool == true) {
            carousel = try {
                // With the bounds check and getListItemOrNull, an exhausted pool gives null and
                // falls through to building a new card. The index advances only when a card was
                // actually taken, so each pooled card is handed out at most once.
                if (CarouselPool.poolIndex < CarouselPool.pool.size) {
                    getListItemOrNull(CarouselPool.poolIndex, CarouselPool.pool)
                        ?.also { CarouselPool.poolIndex++ }
                } else null
            } catch (exception: ArrayIndexOutOfBoundsException) {
                UiLibBridge.delegate?.logException(exception)
                null
            }?.apply {
                interaction = listener
            }
        }
        // This branch is reached when usePool is false or null, the pool is exhausted, or the
        // lookup threw.
        if (carousel == null) {
            carousel = ZV2ResCardCarouselType14(
                parent.context,
                null,
                0,
                listener
            ).apply {
                ViewLayoutUtils.applyWidthRatio(
                    this,
                    R.dimen.items_per_screen_v2_res_snippet_type_14_carousel,
                    columnSpan = columnSpan
                )
                // The minimum height is three quarters of the screen width, for example 810 px on
                // a screen 1080 px wide.
                minimumHeight = (ViewUtils2.getScreenWidth() * 0.75).toInt()
                inflate2 { DefaultValueProvider(3)() }
            }
        }
        // Type 1 selects the ZV2ResCardCarouselType14 branch of the wrapper.
        val carouselRef = Ref.ObjectRef<ZV2ResCardCarouselType14>().apply { element = carousel }
        return CarouselWrapperViewHolder(carouselRef, 1) as DataViewHolder<ZV2ResCardCarouselData14>
    }

    override fun bindPayloads(
        item: ZV2ResCardCarouselData14,
        holder: DataViewHolder<ZV2ResCardCarouselData14>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // Payloads are handled in turn. Any other payload type is ignored, and holders whose
        // itemView is not a type 14 card are skipped.
        payloads.forEach { payload ->
            when (payload) {
                is CompletelyVisiblePayload -> (holder?.itemView as? ZV2ResCardCarouselType14)?.apply {
                    // Auto scroll follows visibility: it is on when the card is completely visible
                    // and off otherwise.
                    if (payload.visible) updateAutoScroll(true) else updateAutoScroll(false)
                }
                is Lifecycle.State ->
                    (holder?.itemView as? ZV2ResCardCarouselType14)?.media?.onLifecycleStateChanged(payload)
            }
        }
    }

}
