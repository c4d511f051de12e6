/*
 * Renders ZV2ResCardCarouselData15 cards with the same steps as the carousel-and-list renderer. It
 * draws reused views from CarouselRegistry and builds ZV2ResCardCarouselType15 cards with no
 * interaction provider. createViewHolder prefers a pooled view when reuseEnabled is true,
 * otherwise builds one, and wraps it in a CarouselWrapperViewHolder. bindPayloads runs the base
 * handling before sending toggle, visibility and lifecycle payloads to the card.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.performance.utils.DefaultValueProvider
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.CarouselWrapperViewHolder
import kotlin.jvm.internal.Ref

class ZV2ResCardCarouselRenderer(
    val interaction: ZV2ResCardCarouselType15.Callbacks?,
    val reuseEnabled: Boolean? = false
) : SnippetRenderer<ZV2ResCardCarouselData15>(ZV2ResCardCarouselData15::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ResCardCarouselData15> {
        // Takes the next prefetched view from the shared pool, if reuse is enabled and one is left.
        val pooledView = if (reuseEnabled == true) {
            try {
                // CarouselRegistry keeps its own cursor, separate from CarouselAndListRegistry, so
                // taking a carousel view never uses up a list view.
                if (CarouselRegistry.count < CarouselRegistry.items.size) {
                    // A null item from the list leaves count unchanged.
                    getListItemOrNull(CarouselRegistry.count, CarouselRegistry.items)
                        ?.also { CarouselRegistry.count++ }
                } else {
                    null
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                // The exception is logged and pooledView becomes null, so a new card is built
                // below.
                UiLibBridge.delegate?.logException(e)
                null
            }
        } else {
            null
        }
        // When reuseEnabled is false or null, or the pool is used up, pooledView is null and a new
        // card is built; a reused card is first given this renderer's interaction.
        val view = pooledView?.apply { this.interaction = this@ZV2ResCardCarouselRenderer.interaction }
            ?: ZV2ResCardCarouselType15(parent.context, interaction = interaction).apply {
                // The minimum height is 60% of the screen height, truncated to whole pixels.
                minimumHeight = (ViewUtils2.getScreenHeight() * 0.6).toInt()

                inflate2 { DefaultValueProvider(3)() }
            }

        val viewRef = Ref.ObjectRef<ZV2ResCardCarouselType15>()
        viewRef.element = view
        // 3 is passed here where the carousel-and-list renderer passes 2.
        return CarouselWrapperViewHolder(viewRef, 3) as DataViewHolder<ZV2ResCardCarouselData15>
    }

    override fun bindPayloads(
        item: ZV2ResCardCarouselData15,
        holder: DataViewHolder<ZV2ResCardCarouselData15>?,
        payloads: MutableList<Any>
    ) {
        // Base payload handling runs before the card-specific cases below.
        super.bindPayloads(item, holder, payloads)

        // A holder whose itemView is not a ZV2ResCardCarouselType15 yields a null view, so all
        // payloads are skipped for it.
        payloads.forEach { payload ->
            val view = holder?.itemView as? ZV2ResCardCarouselType15
            when (payload) {
                is TogglePayload -> view?.toggleTopRightLottie(payload.state)
                is CompletelyVisiblePayload -> view?.updateAutoScroll(payload.visible)
                is Lifecycle.State -> {
                    // The lifecycle state reaches only the media child; other payload types match
                    // no branch and are ignored.
                    view?.media?.onLifecycleStateChanged(payload)
                }
            }
        }
    }
}
