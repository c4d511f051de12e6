/*
 * Builds and updates view holders for ZV2ResCardCarouselAndListData15 cards. When reuseEnabled is
 * true, createViewHolder takes the next view from CarouselAndListRegistry, whose items list and
 * count cursor are reached through the type and so shared by every renderer instance. Otherwise it
 * builds and inflates a new ZV2ResCardCarouselAndListType15. The view is wrapped in a
 * Ref.ObjectRef inside a CarouselWrapperViewHolder. bindPayloads lets the base class handle
 * payloads first, then sends toggle, visibility and lifecycle payloads to the bound view.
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
import com.zomato.ui.lib.utils.UILibBaseSnippetInteractionProvider
import kotlin.jvm.internal.Ref

class ZV2ResCardCarouselAndListRenderer(
    val interaction: ZV2ResCardCarouselType15.Callbacks?,
    val reuseEnabled: Boolean? = false,
    val interactionProvider: UILibBaseSnippetInteractionProvider? = null,
) : SnippetRenderer<ZV2ResCardCarouselAndListData15>(ZV2ResCardCarouselAndListData15::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ResCardCarouselAndListData15> {
        // Takes the next prefetched view from the shared pool, if reuse is enabled and one is left.
        val pooledView =
            if (reuseEnabled == true) {
                try {
                    // The count check keeps the cursor inside the list; for example, with 2 pooled
                    // items the first two holders get items 0 and 1, and the third builds a new
                    // view.
                    if (CarouselAndListRegistry.count < CarouselAndListRegistry.items.size) {
                        // count advances only when an item comes back, so each non-null pooled
                        // view is handed out at most once by this cursor.
                        getListItemOrNull(CarouselAndListRegistry.count, CarouselAndListRegistry.items)
                            ?.also { CarouselAndListRegistry.count++ }
                    } else {
                        null
                    }
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // An out-of-range read is logged, and the renderer falls back to building a
                    // new view.
                    UiLibBridge.delegate?.logException(e)
                    null
                }
            } else {
                null
            }
        // A pooled view was built without this renderer, so its interaction is replaced with this
        // renderer's callbacks before use.
        val view =
            pooledView?.apply { this.interaction = this@ZV2ResCardCarouselAndListRenderer.interaction }
                ?: ZV2ResCardCarouselAndListType15(
                    parent.context,
                    interaction = interaction,
                    provider = interactionProvider,
                ).apply {
                    // A fresh view gets a minimum height of 60% of the screen, for example 1200 px
                    // on a 2000 px screen; toInt drops any fraction.
                    minimumHeight = (ViewUtils2.getScreenHeight() * 0.6).toInt()
                    // Only the freshly built view is inflated here; a pooled view is used as it
                    // comes.
                    inflate2 { DefaultValueProvider(3)() }
                }
        val viewRef = Ref.ObjectRef<ZV2ResCardCarouselAndListType15>()
        viewRef.element = view
        // The second argument is passed as given; this renderer uses 2 where the plain carousel
        // renderer uses 3.
        return CarouselWrapperViewHolder(viewRef, 2) as DataViewHolder<ZV2ResCardCarouselAndListData15>
    }

    override fun bindPayloads(
        item: ZV2ResCardCarouselAndListData15,
        holder: DataViewHolder<ZV2ResCardCarouselAndListData15>?,
        payloads: MutableList<Any>
    ) {
        // The base class handles payloads before the view-specific ones below.
        super.bindPayloads(item, holder, payloads)
        // If holder is null or its itemView is another type, view is null and the safe calls skip
        // every payload.
        payloads.forEach { payload ->
            val view = holder?.itemView as? ZV2ResCardCarouselAndListType15
            // Payloads of any other type fall through the when and are ignored here.
            when (payload) {
                is TogglePayload -> view?.toggleTopRightLottie(payload.state)
                is CompletelyVisiblePayload -> view?.updateAutoScroll(payload.visible)
                is Lifecycle.State -> {
                    // The lifecycle state is forwarded only to the media child; nothing happens
                    // when media is null.
                    view?.media?.onLifecycleStateChanged(payload)
                }
            }
        }
    }
}
