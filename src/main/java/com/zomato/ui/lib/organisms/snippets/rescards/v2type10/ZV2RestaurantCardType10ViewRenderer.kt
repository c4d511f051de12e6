/*
 * Creates and updates ZV2RestaurantCardType10 views for ZV2RestaurantCardType10Data items.
 * createViewHolder builds each card with the child renderers, the weakly held interaction and the
 * recycled pool set beforehand. bindPayloads applies partial updates to a bound card: it expands
 * or collapses the card's nested list, syncs a toggle's state, and pushes item quantities into
 * steppers, which can also start an expand.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.DispatchingActionLambda
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.stepper.StepperPayload
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType1
import com.zomato.ui.atomiclib.data.zbutton.ExpandCollapsePayload
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.RecycledPoolConsumer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import java.lang.ref.WeakReference

class ZV2RestaurantCardType10ViewRenderer(
    val viewRenderers: List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    val interactionRef: WeakReference<SnippetInteraction>? = null,
) : SnippetRenderer<ZV2RestaurantCardType10Data>(ZV2RestaurantCardType10Data::class.java), RecycledPoolConsumer {

    /**
     * This is read only when a card is created, so setting it later does not reach cards that are
     * already built.
     */
    var recycledPool: RecyclerView.RecycledViewPool? = null

    override fun setRecycledViewPool(recycledPool: RecyclerView.RecycledViewPool?) {
        this@ZV2RestaurantCardType10ViewRenderer.recycledPool = recycledPool
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2RestaurantCardType10Data> =
        ZV2RestaurantCardType10(
            ctx = parent.context,
            list = viewRenderers
        ).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The reference is read once per card. If it was cleared or never given, the card gets
            // a null interaction.
            interaction = interactionRef?.get()
            setRecycledViewPool(recycledPool)
        }.run { DataViewHolder(this, this) }


    override fun bindPayloads(
        item: ZV2RestaurantCardType10Data,
        holder: DataViewHolder<ZV2RestaurantCardType10Data>?,
        payloads: MutableList<Any>
    ) {
        // Payloads are applied in list order after super. A holder whose itemView is not a
        // ZV2RestaurantCardType10 is skipped.
        super.bindPayloads(item, holder, payloads)
        (holder?.itemView as? ZV2RestaurantCardType10)?.apply card@{
            for (payload in payloads) {
                when (payload) {
                    is ExpandCollapsePayload -> {
                        cardData?.snippetResponseData?.layoutData?.apply {
                            // When isExpanded is false or null, the expand is posted onto the
                            // nested recyclerView and dispatched with the layout data, the card
                            // and the payload. If recyclerView is null, nothing happens.
                            if (this.isExpanded != true) {
                                recyclerView?.let {
                                    ViewUtils2.postOnView(it, Runnable { DispatchingActionLambda(this, 18, this@card, payload).invoke(null) })
                                }
                            } else {
                                collapsedCount?.let {
                                    val items = adapter?.items
                                    // The card collapses only when collapsedCount is set and the
                                    // adapter holds more items than that.
                                    if (items != null && items.size > it) {
                                        // The collapsible button whose snippetIdentifier matches
                                        // the payload is marked collapsed and refreshed in place.
                                        items.find { data -> data is ZCollapsibleButtonRendererData && data.clickAction.snippetIdentifier == payload.identifier }?.let {
                                            (it as? ZCollapsibleButtonRendererData)?.isExpanded = false
                                            adapter?.update(it)
                                        }
                                        // The call passes start collapsedCount and count size -
                                        // collapsedCount - 1, which spares the last item. With 7
                                        // items and collapsedCount 3, this is removeRange(3, 3).
                                        adapter?.removeRange(it, items.size - it - 1)
                                        this.isExpanded = false
                                        // A copy of snippets drops the same span and keeps its
                                        // last entry. With 7 snippets, subList(3, 6).clear()
                                        // leaves 4. A null snippets stays null.
                                        cardData?.snippets = cardData?.snippets?.toMutableList()?.apply {
                                            subList(it, size - 1).clear()
                                        }
                                    }
                                }
                            }
                        }
                    }

                    is TogglePayload -> {
                        val id = payload.id
                        val isSelected = payload.state
                        cardData.run {
                            // The lottie state follows payload.state, and the matching
                            // ToggleButtonData and its selectionConfig are set to the same
                            // state.
                            this?.let { ToggleButtonHelper.toggleAnimationState(it, this@card.topRightLottie, payload.state) }
                            (this?.topRightIcon?.clickAction?.actionData as? TooltipDataType1)?.items?.forEach {
                                // Only tooltip items holding a ToggleButtonData with the payload's
                                // id take the new state.
                                if ((it?.actionItemData?.actionData as? ToggleButtonData)?.id == id) {
                                    (it?.actionItemData?.actionData as? ToggleButtonData)?.isSelected = isSelected
                                    it?.selectionConfig?.isSelected = isSelected
                                }
                            }
                        }
                    }

                    is UpdateItemQuantityPayload -> {
                        val items = adapter?.items
                        // Every adapter item gets a StepperPayload. An item that is not
                        // IdentifiableData, or whose id has no quantity entry, gets 0.
                        items?.forEachIndexed { index, item ->
                            val quantity = payload.quantities[(item as? IdentifiableData)?.id] ?: 0
                            adapter?.notifyItemChanged(index, StepperPayload(quantity))
                            // A positive quantity on a collapsed card expands it once per pass.
                            // isExpanded is set to true before the post, so later items see it as
                            // expanded and skip this step.
                            cardData?.snippetResponseData?.layoutData?.let { layoutData ->
                                if (quantity > 0 && layoutData.isExpanded != true) {
                                    (adapter?.items?.find { element -> element is ZCollapsibleButtonRendererData } as? ZCollapsibleButtonRendererData)?.let {
                                        cardData?.snippetResponseData?.layoutData?.isExpanded = true
                                        val payloadn = ExpandCollapsePayload(it.clickAction.snippetIdentifier)
                                        // The expand is deferred exactly as in the
                                        // ExpandCollapsePayload branch, using a payload built from
                                        // the collapsible button's identifier.
                                        recyclerView?.let {
                                            ViewUtils2.postOnView(it, Runnable { DispatchingActionLambda(layoutData, 18, this@card, payloadn).invoke(null) })
                                        }
                                    }
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
