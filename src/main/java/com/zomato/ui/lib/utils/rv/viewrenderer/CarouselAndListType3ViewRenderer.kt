/*
 * Creates and updates rows for ZV2ResCardCarouselAndListData3. When useHelper is true,
 * createViewHolder first takes the next pre-inflated card from CarouselAndListTypeRegistry, whose
 * shared count moves forward with each card handed out. When no card is available, it builds a new
 * card sized from the screen width. The card is wrapped in a CarouselWrapperViewHolder.
 * bindPayloads sends each payload to the card's animation pauser and then, by type, to toast,
 * tooltip, toggle, API-request or auto-scroll handling.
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
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.CarouselAndListTypeRegistry
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselAndListData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselAndListType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardData3
import com.zomato.ui.lib.utils.UILibBaseSnippetInteractionProvider
import com.zomato.ui.lib.utils.rv.helper.AnimationPauser
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * interaction is held weakly, so any get() may return null once the listener is gone. Every use
 * here tolerates a null result.
 */
class CarouselAndListType3ViewRenderer(val interaction: WeakReference<SnippetInteraction>, val useHelper: Boolean? = false) :
    SnippetRenderer<ZV2ResCardCarouselAndListData3>(ZV2ResCardCarouselAndListData3::class.java) {

    companion object {}

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ResCardCarouselAndListData3> {
        // Starts empty and is filled either by a registry card or by a freshly built one. The
        // wrapper receives this holder.
        val view: Ref.ObjectRef<View?> = Ref.ObjectRef()
        view.element =
            if (useHelper == true) {
                // Reuse a pre-inflated view from the registry while any are left
                val carouselAndListType3 = try {
                    // count is the index of the next unused card and is shared by all callers of
                    // the registry. Example: with 2 cards and count 0, the first holder gets card
                    // 0 and count becomes 1, and the second gets card 1. From the third holder on,
                    // count equals size, so null is returned and a new card is built below.
                    if (CarouselAndListTypeRegistry.count < CarouselAndListTypeRegistry.carouselAndListTypes.size) {
                        getListItemOrNull(CarouselAndListTypeRegistry.count, CarouselAndListTypeRegistry.carouselAndListTypes)?.also {
                            // count moves forward only when a card was actually returned, so a
                            // null slot is tried again on the next call rather than skipped.
                            CarouselAndListTypeRegistry.count++
                        }
                    } else {
                        null
                    }
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // An out-of-range read is logged and treated as no card, so creation falls
                    // through to building a new one.
                    UiLibBridge.delegate?.logException(e)
                    null
                }
                // Only reused cards pass through these steps, which set the helper interaction and
                // an image aspect ratio of 1.65. Cards built below get their interaction through
                // the constructor instead.
                carouselAndListType3?.setHelperInteraction(interaction.get())
                val image = carouselAndListType3?.findViewById<ZRoundedImageView>(R.id.image)
                image?.aspectRatio = 1.65f
                carouselAndListType3
            } else {
                null
            }
        if (view.element == null) {
            view.element = ZV2ResCardCarouselAndListType3(
                parent.context,
                uiLibInteraction = interaction.get() as? UILibBaseSnippetInteractionProvider
            ).apply {
                // The minimum height is 70% of the screen width, truncated by toInt. For example,
                // a 1080 px wide screen gives 756 px.
                minimumHeight = (ViewUtils2.getScreenWidth() * 0.7).toInt()
                // The content is inflated (asynchronously when the host allows it); the adapter
                // binds the data once inflation is done.
                inflate2 { DefaultValueProvider(3)() }
            }
        }
        return CarouselWrapperViewHolder(view, 4) as DataViewHolder<ZV2ResCardCarouselAndListData3>
    }

    override fun bindPayloads(
        item: ZV2ResCardCarouselAndListData3,
        holder: DataViewHolder<ZV2ResCardCarouselAndListData3>?,
        payloads: MutableList<Any>,
    ) {
        super.bindPayloads(item, holder, payloads)
        // Each payload is handled on its own. Nothing happens when the holder is null or its view
        // is not a ZV2ResCardCarouselAndListType3.
        payloads.forEach { payload ->
            (holder?.itemView as? ZV2ResCardCarouselAndListType3)?.apply {
                // Every payload reaches the animation pauser first, when the card has one, before
                // the type branch runs.
                getAnimationPauserListener()?.let {
                    AnimationPauser.handlePayload(it, payload, item)
                }
                when (payload) {
                    is ToastPayload -> {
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
                        // The toggle animation state changes only when the card already holds
                        // data.
                        currentData?.let {
                            ToggleButtonHelper.toggleAnimationState(it,  topRightLottie, payload.state)
                        }
                    }
                    is ApiRequestPayload -> {
                        handlePayload(payload)
                    }
                    is CompletelyVisiblePayload -> {
                        updateAutoScroll(payload.visible)
                    }
                }
            }
        }
    }
}
