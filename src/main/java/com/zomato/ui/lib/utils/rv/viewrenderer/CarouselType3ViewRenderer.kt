/*
 * Creates and updates rows for ZV2ResCardCarouselData3 in the same way as the list variant, but
 * draws reused cards from CarouselTypeRegistry. A newly built card takes no interaction at
 * construction. Whether reused or new, the card is wrapped in a CarouselWrapperViewHolder.
 * bindPayloads routes each payload to the animation pauser, then to toast, tooltip, toggle,
 * API-request or auto-scroll handling.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import com.zomato.performance.utils.DefaultValueProvider
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.ToastPayload
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.snippets.ToastActionViewHolder
import com.zomato.ui.atomiclib.snippets.ToastDisplayHelper
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.ApiRequestPayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.TooltipPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.CarouselWrapperViewHolder
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.CarouselTypeRegistry
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardData3
import com.zomato.ui.lib.utils.rv.helper.AnimationPauser
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class CarouselType3ViewRenderer(
    val interaction: WeakReference<SnippetInteraction>,
    val useHelper: Boolean? = false
) : SnippetRenderer<ZV2ResCardCarouselData3>(ZV2ResCardCarouselData3::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ResCardCarouselData3> {
        // Holds whichever card is chosen, either a registry card or a freshly built one, and is
        // handed to the wrapper as is.
        val view: Ref.ObjectRef<View?> = Ref.ObjectRef()
        view.element = if (useHelper == true) {
            // Reuse a pre-inflated view from the registry while any are left
            val carouselType3 = try {
                // The shared count indexes the next unused card. Example: with 3 cards, holders
                // one to three take cards 0, 1 and 2. The fourth finds count equal to size and
                // falls back to a new card.
                if (CarouselTypeRegistry.count < CarouselTypeRegistry.carouselTypes.size) {
                    getListItemOrNull(CarouselTypeRegistry.count, CarouselTypeRegistry.carouselTypes)?.also {
                        // Incremented only for a returned card, so no card is handed out twice and
                        // a null slot is not skipped.
                        CarouselTypeRegistry.count++
                    }
                } else {
                    null
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                // A failed read is logged and ends as null, so a new card is built instead.
                UiLibBridge.delegate?.logException(e)

                null
            }
            // The helper interaction and the 1.65 image aspect ratio are applied only to reused
            // cards. When interaction.get() returns null, null is passed on.
            carouselType3?.setHelperInteraction(interaction.get())
            val image = carouselType3?.findViewById<ZRoundedImageView>(R.id.image)
            image?.aspectRatio = 1.65f
            carouselType3
        } else {
            null
        }
        if (view.element == null) {
            view.element = ZV2ResCardCarouselType3(parent.context).apply {
                // 70% of screen width, truncated. For example, 720 px becomes 504 px.
                minimumHeight = (ViewUtils2.getScreenWidth() * 0.7).toInt()
                // The content is inflated (asynchronously when the host allows it); the adapter
                // binds the data once inflation is done.
                inflate2 { DefaultValueProvider(3)() }
            }
        }
        return CarouselWrapperViewHolder(view, 5) as DataViewHolder<ZV2ResCardCarouselData3>
    }

    override fun bindPayloads(
        item: ZV2ResCardCarouselData3,
        holder: DataViewHolder<ZV2ResCardCarouselData3>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // Payloads are processed one by one in list order. A null holder or a view that is not a
        // ZV2ResCardCarouselType3 turns every payload into a no-op.
        payloads.forEach { payload ->
            (holder?.itemView as? ZV2ResCardCarouselType3)?.apply {
                // The animation pauser sees every payload before the type-specific branch.
                getAnimationPauserListener()?.let {
                    AnimationPauser.handlePayload(it, payload,item)
                }
                when (payload) {
                    is ToastPayload -> {
                        // The listener is null when the interaction is gone or does not implement
                        // ToastActionViewHolder.ActionClickListener.
                        ToastDisplayHelper.showToast(
                            findViewById(R.id.container),
                            payload.toastType2ActionData,
                            interaction.get() as? ToastActionViewHolder.ActionClickListener
                        )
                    }
                    is TooltipPayload -> {
                        // The tooltip is shown whatever the flag says
                        payload.showTooltip
                        showTooltipIfNeeded()
                    }
                    is TogglePayload -> {
                        // Skipped when the card has no data bound yet.
                        currentData?.let {
                           ToggleButtonHelper.toggleAnimationState(it,  topRightLottie, payload.state)
                        }
                    }
                    is ApiRequestPayload -> {
                        handlePayload(payload)
                    }
                    is CompletelyVisiblePayload -> {
                        // Passes the visibility flag to the card's auto-scroll refresh.
                        refreshAutoScroll(payload.visible)
                    }
                }
            }
        }
    }
}
