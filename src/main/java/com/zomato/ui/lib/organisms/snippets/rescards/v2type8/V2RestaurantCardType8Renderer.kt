/*
 * Builds and binds the type 8 restaurant card in a recycler grid. createViewHolder makes a
 * full-width, content-height card that is wired to the given interaction listener, and wraps it in
 * a window-aware holder. bindPayloads then applies partial updates without a full rebind. It
 * routes each payload by its type to the top-right toggle button, the carousel's auto-scroll, or
 * the timer snippet.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.performance.utils.DefaultValueProvider
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.timer.type6.TimerType6Action

class V2RestaurantCardType8Renderer(val interactionListener: ZV2RestaurantCardType8.Interaction) :
    GridRenderer<V2RestaurantCardDataType8>(V2RestaurantCardDataType8::class.java) {
    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<V2RestaurantCardDataType8> {
        val view =
            ZV2RestaurantCardType8(parent.context, interaction = interactionListener).apply {
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                inflate2 { DefaultValueProvider(3)() }
            }
        return WindowAwareViewHolder(view, view, view)
    }

    override fun bindPayloads(
        item: V2RestaurantCardDataType8,
        holder: AbstractDataViewHolder<V2RestaurantCardDataType8>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // Payloads are handled only when the holder's item view is this card; otherwise the whole
        // loop is skipped.
        val view = holder?.itemView as? ZV2RestaurantCardType8
        if (view != null) {
            for (payload in payloads) {
                if (payload is TogglePayload) {
                    val updatedState = payload.state
                    // When the data has no top-right toggle, the type falls back to an empty
                    // string and the update still runs.
                    val toggleType = item.topRightToggleButton?.toggleType ?: ""
                    ToggleButtonHelper.updateToggleState(
                        button = view.topRightAction,
                        isSelected = updatedState,
                        type = toggleType,
                    )
                } else if (payload is CompletelyVisiblePayload) {
                    val isVisible = payload.visible
                    // Acts only when scrolling is enabled and the visibility differs from the
                    // stored flag, so repeated payloads with the same value do not restart the
                    // carousel. For example, a stored true and a payload of false stores false and
                    // restarts once.
                    if (view.currentData?.enableScrolling == true &&
                        view.currentData?.carouselData?.shouldAutoScroll != isVisible) {
                        view.currentData?.carouselData?.shouldAutoScroll = isVisible
                        with(view) {
                            carouselGallery?.apply {
                                // The running timer is stopped and auto-scroll is set up again
                                // only after the new flag has been written to the carousel data.
                                killTimer()
                                setUpAutoScroll()
                            }
                        }
                    }
                } else if (payload is Lifecycle.State) {
                    with(view) {
                        // Lifecycle changes are passed on to the timer snippet, if one exists.
                        timerSnippet?.onLifecycleStateChanged(payload)
                    }
                } else if (payload is TimerType6Action.ResetType6Timer) {
                    with(view) {
                        timerSnippet?.apply {
                            // The countdown is cancelled before the reference is cleared, so no
                            // running timer is left behind.
                            data?.countDownTimer?.cancel()
                            data?.countDownTimer = null
                        }
                    }
                }
            }
        }
    }
}
