/*
 * Shows OrderHistorySnippetType2Data items as OrderHistorySnippetType2 views and handles toggle
 * changes that arrive as payloads. For each TogglePayload, bindPayloads walks the tooltip items
 * behind the top container's right icon. It finds items whose ToggleButtonData id matches the
 * payload id. For each match it rewrites the tracking payload JSON and sets the selected state.
 * Only data objects are changed here, so nothing is redrawn directly.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType1
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.init.providers.JsonParserProvider
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import org.json.JSONObject

class OrderHistorySnippetType2VR(
    private val interaction: OrderHistorySnippetType2.Interaction? = null,
    private val extraRenderers: List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>? = null
) : SnippetRenderer<OrderHistorySnippetType2Data>(clazz = OrderHistorySnippetType2Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<OrderHistorySnippetType2Data> {
        // toMutableList gives each view its own copy of the extra renderers, so changes the view
        // makes do not touch the shared list. A null list stays null.
        return DataViewHolder(OrderHistorySnippetType2(parent.context, interaction = interaction, list = extraRenderers?.toMutableList()))
    }

    override fun bindPayloads(item: OrderHistorySnippetType2Data, holder: DataViewHolder<OrderHistorySnippetType2Data>?, payloads: MutableList<Any>) {
        super.bindPayloads(item, holder, payloads)
        // If the holder is null or the item view is not an OrderHistorySnippetType2, every payload
        // is skipped.
        holder?.itemView?.let {
            it as? OrderHistorySnippetType2
        }?.let {
            payloads.forEach { payload ->
                if (payload is TogglePayload) {
                    val toggleStateHasChanged = payload.id
                    // This reads the data already held by the view, not the item parameter. A null
                    // anywhere in the chain, or action data that is not a TooltipDataType1, means
                    // nothing is updated.
                    val rightIconItems = it.data?.topContainer?.rightIcon?.clickAction?.actionData as? TooltipDataType1
                    rightIconItems?.items?.forEach { item ->
                        val toggleItem = item?.actionItemData?.actionData as? ToggleButtonData
                        // Every item with a matching id is updated, not just the first one.
                        if (toggleItem?.id == toggleStateHasChanged) {
                            JsonParserProvider.JsonMapParser.apply {
                                item?.trackingDataList?.run {
                                    // The try wraps the whole loop, so one bad commonPayload
                                    // string stops the rest of that item's tracking entries. The
                                    // error is logged, and the selection flags below are still
                                    // set.
                                    try {
                                        forEach { trackingData ->
                                            if (trackingData != null) {
                                                trackingData.commonPayload?.let { stringPayload ->
                                                    val payloadJson = JSONObject(stringPayload)
                                                    // An existing var4 key is overwritten. For example,
                                                    // a commonPayload of {"a":1} comes back with var4
                                                    // set to the toggle state.
                                                    payloadJson.put("var4", payload.state)
                                                    trackingData.commonPayload = payloadJson.toString()
                                                }
                                            }
                                        }
                                    } catch (e: Throwable) {
                                        AtomicLibInit.logException(e)
                                    }
                                }
                            }
                            (item?.actionItemData?.actionData as? ToggleButtonData)?.isSelected = payload.state
                            item?.selectionConfig?.isSelected = payload.state
                        }
                    }
                }
            }

        }
    }
}
