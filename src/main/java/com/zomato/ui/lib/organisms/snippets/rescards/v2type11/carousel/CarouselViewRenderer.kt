/*
 * Renders carousel card type 11 items in a RecyclerView. createViewHolder either takes a prebuilt
 * ZV2ResCardCarouselType11 from the shared CarouselRegistry list or builds a new one, then wraps
 * it in a CarouselWrapperViewHolder with type code 0. bindPayloads then applies partial updates to
 * the bound view without a full rebind: the toggle button animation, auto-scroll and the media
 * lifecycle state.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.performance.utils.DefaultValueProvider
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import kotlin.jvm.internal.Ref

class CarouselViewRenderer(
    private val interaction: ZV2ResCardCarouselType11.CarouselInteraction?,
    private val useRecycledPool: Boolean? = false
) : SnippetRenderer<ZV2ResCardCarouselData11>(ZV2ResCardCarouselData11::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ResCardCarouselData11> {
        // The view sits in a Ref.ObjectRef because CarouselWrapperViewHolder takes the reference
        // and reads element for its casts.
        val typeView: Ref.ObjectRef<ZV2ResCardCarouselType11?> = Ref.ObjectRef()
        typeView.element = null

        if (useRecycledPool == true) {
            typeView.element = try {
                // Registry entries are handed out in order by CarouselRegistry.count. Once count
                // reaches the list size, or the lookup returns null, count stays where it is and a
                // new view is built below.
                if (CarouselRegistry.count < CarouselRegistry.carouselTypes.size) {
                    val recycled =
                        getListItemOrNull(CarouselRegistry.count, CarouselRegistry.carouselTypes)
                    recycled?.let { CarouselRegistry.count++ }
                    recycled
                } else {
                    null
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                UiLibBridge.delegate?.logException(e)
                null
            }

            // A pooled view gets this renderer's interaction here, while a newly built view gets
            // it through its constructor below.
            typeView.element?.apply { interaction = this@CarouselViewRenderer.interaction }
        }

        if (typeView.element == null) {
            typeView.element = ZV2ResCardCarouselType11(
                parent.context,
                interaction = interaction
            ).apply {
                // For example, a 2000 px screen gives a minimum height of 1200 px.
                minimumHeight = (ViewUtils2.getScreenHeight() * 0.6).toInt()
                defaultValueProvider = DefaultValueProvider(3)
            }
        }

        // Type code 0 makes the wrapper cast the view to ZV2ResCardCarouselType11 when it forwards
        // attach and detach calls.
        return CarouselWrapperViewHolder(typeView, 0) as DataViewHolder<ZV2ResCardCarouselData11>
    }

    override fun bindPayloads(
        item: ZV2ResCardCarouselData11,
        holder: DataViewHolder<ZV2ResCardCarouselData11>?,
        payloads: MutableList<Any>
    ) {
        // Each payload is handled on its own. Payload types not matched here do nothing, and
        // nothing happens when the holder's view is not a ZV2ResCardCarouselType11.
        super.bindPayloads(item, holder, payloads)
        payloads.forEach { payload ->
            if (payload is TogglePayload) {
                (holder?.itemView as? ZV2ResCardCarouselType11)?.apply {
                    // The toggle animation runs only after data has been bound to the view.
                    currentData?.let {
                        ToggleButtonHelper.toggleAnimationState(it, topRightLottie, payload.state)
                    }
                }
            } else if (payload is CompletelyVisiblePayload) {
                (holder?.itemView as? ZV2ResCardCarouselType11)?.let { view ->
                    if (payload.visible) {
                        view.updateAutoScroll(true)
                    } else {
                        view.updateAutoScroll(false)
                    }
                }
            } else if (payload is Lifecycle.State) {
                (holder?.itemView as? ZV2ResCardCarouselType11)?.let { view ->
                    view.media?.onLifecycleStateChanged(payload)
                }
            }
        }
    }
}
