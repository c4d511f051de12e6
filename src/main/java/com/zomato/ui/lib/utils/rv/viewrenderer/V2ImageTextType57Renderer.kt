/*
 * Creates V2ImageTextType57View rows for a grid and routes partial-update payloads to them. Each
 * payload first goes to AnimationPauser with the view's pause listener; toggle, toast and
 * full-visibility payloads are then handled through the view's presenter. The visibility case
 * resets the gallery's auto-scroll only when the requested state differs from the stored one.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.ToastPayload
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.snippets.ToastActionViewHolder
import com.zomato.ui.atomiclib.snippets.ToastDisplayHelper
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextType57View
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.utils.rv.helper.AnimationPauser

class V2ImageTextType57Renderer(
    val interaction: SnippetInteraction?,
    spanCount: Int = 1
) : GridRenderer<V2ImageTextSnippetDataType57>(V2ImageTextSnippetDataType57::class.java, spanCount) {
    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<V2ImageTextSnippetDataType57> {
        val snippetView = V2ImageTextType57View(parent.context, interactionListener=interaction).apply {
            // Full width and content height, so the row fills its grid cell horizontally.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // The view binds its data itself, while window events go to a separate handler that the
        // view returns.
        return WindowAwareViewHolder(snippetView, snippetView, snippetView.getWindowAwareVHImpl())
    }

    override fun bindPayloads(
        item: V2ImageTextSnippetDataType57,
        holder: AbstractDataViewHolder<V2ImageTextSnippetDataType57>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        payloads.forEach { payload ->
            (holder?.itemView as? V2ImageTextType57View)?.run {
                // Runs for every payload, whatever its type, before the type-specific branches
                // below.
                AnimationPauser.handlePayload(
                    animationEventListener = this.getAnimationPauserListener(),
                    payload = payload,
                    data = item
                )
                when (payload) {
                    is TogglePayload -> {
                        presenter?.rescardsHelper?.updateToggle(
                            payload,
                        )
                    }
                    is ToastPayload -> {
                        // Toast clicks reach the renderer's interaction only if it also implements
                        // ToastActionViewHolder.ActionClickListener; otherwise a null listener is
                        // passed.
                        ToastDisplayHelper.showToast(this, payload.toastType2ActionData, this@V2ImageTextType57Renderer.interaction as? ToastActionViewHolder.ActionClickListener)
                    }
                    is CompletelyVisiblePayload -> {
                        val visible = payload.visible
                        // Acts only when scrolling is enabled and the stored flag differs from the
                        // new visibility; for example, stored true and visible false sets the flag
                        // to false and resets the timer, while a repeated payload with the same
                        // value does nothing. With no carousel data the comparison is null against
                        // a Boolean, so the timer is still reset.
                        if (presenter?.snippetData?.enableScrolling == true && presenter?.snippetData?.carouselData?.shouldAutoScroll != visible) {
                            presenter?.snippetData?.carouselData?.apply {
                                shouldAutoScroll = visible
                            }
                            // The running timer is stopped first, so setup starts again from the
                            // updated flag.
                            presenter?.viewBinding?.gallery?.killTimer()
                            presenter?.viewBinding?.gallery?.setUpAutoScroll()
                        }
                    }
                }

            }
        }


    }
}
