/*
 * Renders a restaurant card whose body is a nested list, and keeps that card in step with partial
 * updates instead of rebinding it. createViewHolder builds one card view per holder and hands it
 * the child renderers, the interaction listener and a shared view pool, so the pool must be set
 * before holders are made. bindPayloads matches each payload by type and edits the card's data,
 * the nested adapter, or both, so the view and ZV2RestaurantCardType17Data agree at later binds.
 * Expanding is handed to DispatchingActionLambda on the nested recycler view, while collapsing is
 * done here by trimming items.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type17

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.DispatchingActionLambda
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.stepper.StepperPayload
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType1
import com.zomato.ui.atomiclib.data.zbutton.ExpandCollapsePayload
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.DeliverPayload
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.RecycledPoolConsumer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.inforail.type17.RemoveItemPayload
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.UpdateItemQuantityPayload
import java.lang.ref.WeakReference

/**
 * The renderer list is passed to every card so its nested adapter can draw the child snippets;
 * interactionRef is held weakly and read only when a holder is built.
 */
class V2RestaurantCardType17Renderer(
    private val list: List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    private val interactionRef: WeakReference<SnippetInteraction>? = null
) : SnippetRenderer<ZV2RestaurantCardType17Data>(ZV2RestaurantCardType17Data::class.java), RecycledPoolConsumer {

    /**
     * Stays null until setRecycledViewPool is called, so holders created before that get a null
     * pool.
     */
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null

    override fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool?) {
        this.recycledViewPool = recycledViewPool
    }

    /**
     * Each holder gets a full-width, wrap-height card, and the same view serves as both the item
     * view and the binder of the DataViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2RestaurantCardType17Data> {
        val type17 = ZV2RestaurantCardType17(parent.context, list = list)
        type17.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // If the weak reference has already been cleared, the card gets a null interaction.
        type17.interaction = interactionRef?.get()
        type17.setRecycledViewPool(recycledViewPool)
        return DataViewHolder(type17, type17)
    }

    override fun bindPayloads(
        item: ZV2RestaurantCardType17Data,
        holder: DataViewHolder<ZV2RestaurantCardType17Data>?,
        payloads: MutableList<Any>
    ) {
        // The base class runs first. Payloads of other types are ignored, and nothing happens if
        // the holder's view is not a ZV2RestaurantCardType17.
        super.bindPayloads(item, holder, payloads)
        (holder?.itemView as? ZV2RestaurantCardType17)?.let { itemView ->
            payloads.forEach { payload ->
                if(payload is ExpandCollapsePayload) {
                    itemView.data?.snippetResponseData?.layoutData?.let { layoutData ->
                        if(layoutData.isExpanded != true) {
                            // Anything not marked expanded, whether false or null, is treated as
                            // collapsed, so the toggle expands it through ViewUtils2.runOnView on
                            // the nested recycler view rather than inline.
                            itemView.recyclerView?.let { recyclerView ->
                                ViewUtils2.runOnView(
                                    recyclerView,
                                    DispatchingActionLambda(layoutData, 19, itemView, payload)::run
                                )
                            }
                        }
                        else {
                            // Collapsing needs a collapsedCount and more items than that count;
                            // otherwise the payload has no effect and isExpanded stays true.
                            layoutData.collapsedCount?.let { collapsedCount ->
                                itemView.adapter?.items?.takeIf { it.size > collapsedCount }?.let { items ->
                                    // The collapse button, when present, stays at the end of the list
                                    var buttonOffset = 0
                                    // Only the button whose click action carries the payload's
                                    // identifier counts. It is flipped to collapsed and redrawn,
                                    // and buttonOffset keeps it out of the trimmed range.
                                    items.firstOrNull { data ->
                                        data is ZCollapsibleButtonRendererData &&
                                                data.clickAction.snippetIdentifier == payload.identifier
                                    }?.let { collapsibleButton ->
                                        (collapsibleButton as? ZCollapsibleButtonRendererData)?.isExpanded = false
                                        itemView.adapter?.update(collapsibleButton)
                                        buttonOffset = 1
                                    }

                                    // Example: 8 items, collapsedCount 3 and the button found give
                                    // a second argument of 8 - 3 - 1 = 4, the four items after the
                                    // first three, so the button is kept.
                                    itemView.adapter?.removeRange(collapsedCount, items.size - collapsedCount - buttonOffset)

                                    layoutData.isExpanded = false

                                    // With nothing left visible, the header separator is hidden
                                    // too, but only when the data defines one.
                                    if(collapsedCount==0) {
                                        if(itemView.data?.headerSeparator!=null) {
                                            itemView.headerSeparator?.visibility = View.GONE
                                        }
                                    }
                                    if(itemView.data?.bottomButton!=null) {
                                        itemView.bottomButton?.visibility = View.GONE
                                    }

                                    // The backing snippets list is trimmed in a copy over the same
                                    // range, subList(3, 7) in the example above, so a later full
                                    // bind shows the collapsed state.
                                    itemView.data?.snippets = itemView.data?.snippets?.let { snippetList ->
                                        ArrayList(snippetList).apply {
                                            subList(collapsedCount, size - buttonOffset).clear()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else if(payload is TogglePayload) {
                    // Sets the top-right lottie to the new state, then marks each tooltip entry
                    // whose toggle id matches as selected or not.
                    val id = payload.id
                    itemView.data?.let { data -> ToggleButtonHelper.toggleAnimationState(data, itemView.topRightLottie, payload.state) }
                    (itemView.data?.topRightIcon?.clickAction?.actionData as? TooltipDataType1)?.let { tooltipDataType1 ->
                        tooltipDataType1.items?.forEach { item ->
                            if ((item?.actionItemData?.actionData as? ToggleButtonData)?.id == id) {
                                (item?.actionItemData?.actionData as? ToggleButtonData)?.isSelected = payload.state
                                item?.selectionConfig?.isSelected = payload.state
                            }
                        }
                    }
                }
                else if (payload is UpdateItemQuantityPayload) {
                    // Each child's stepper is refreshed. On the first positive count while the
                    // card is collapsed, the card is expanded using the collapse button's
                    // identifier. isExpanded is set true before dispatching, so later children in
                    // the same loop do not dispatch again. Without a collapse button, nothing is
                    // dispatched and isExpanded is unchanged.
                    itemView.adapter?.items?.forEachIndexed { index, data ->
                        val itemId = (data as? IdentifiableData)?.id
                        // Ids missing from the map, and items that are not IdentifiableData, get
                        // 0, so stale counts are reset.
                        val itemCount = payload.quantities[itemId] ?: 0
                        itemView.adapter?.notifyItemChanged(index, StepperPayload(itemCount))
                        (itemView.data?.snippetResponseData?.layoutData)?.let { layoutData ->
                            if (itemCount > 0 && layoutData.isExpanded != true){
                                (
                                        itemView.adapter?.items?.firstOrNull {it is ZCollapsibleButtonRendererData}
                                                as? ZCollapsibleButtonRendererData)?.let { collapsedData ->
                                    itemView.data?.snippetResponseData?.layoutData?.isExpanded = true
                                    // Reuses the button's snippet identifier, the same one the
                                    // collapse path matches against.
                                    val expandPayload = ExpandCollapsePayload(collapsedData.clickAction.snippetIdentifier)
                                    itemView.recyclerView?.let { recyclerView ->
                                        ViewUtils2.runOnView(
                                            recyclerView,
                                            DispatchingActionLambda(layoutData,19,
                                                itemView,expandPayload)::run)
                                    }
                                }
                            }
                        }
                    }
                }
                else if (payload is DeliverPayload) {
                    // Only a non-null index forwards the wrapped payload to that child, so the
                    // fallback to 0 is never reached.
                    if(payload.index!=null) {
                        itemView.adapter?.notifyItemChanged(
                            payload.index ?: 0,
                            payload.payload
                        )
                    }
                }
                else if (payload is RemoveItemPayload) {
                    // Removes the child at that position; the card's snippets list is left as it
                    // is.
                    itemView.adapter?.removeAt(payload.index)

                }
                else if (payload is InsertItemPayload) {
                    // An insert with no index is dropped.
                    payload.index?.let { itemView.adapter?.insert(it,payload.data) }
                }
            }
        }
    }

    /**
     * Carries a child item to add to the nested list at index; a null index makes bindPayloads
     * ignore it.
     */
    class InsertItemPayload(val data:UniversalRvData,val index: Int? = null)
}
