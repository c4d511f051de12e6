/*
 * Renders HorizontalPillRvData as a HorizontalPillView row and applies partial updates to it. When
 * reuseViews is true, createViewHolder takes pre-built views from HorizontalPillRegistry in order,
 * advancing a shared counter, and builds a new view only once the pool runs out. bind sends one
 * rail impression per data object. bindPayloads handles four payloads: scroll-to-position,
 * single-pill replace, pill insert and saved horizontal scroll offset.
 */
package com.zomato.android.zcommons.filters.pills.vr

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.init.UiLibBridge

class HorizontalPillVR(
        val pillListener: PillView.PillListener? = null,
        val railListener: HorizontalListVR.HorizontalRailListener? = null,
        val reuseViews: Boolean? = false
) : SnippetRenderer<HorizontalPillRvData>(HorizontalPillRvData::class.java) {

    /**
     * Partial-update payloads that bindPayloads applies to a bound row without a full rebind.
     */
    sealed class HorizontalPayload {
        class HorizontalPillPayload(val position: Int, val payload: Any? = null) : HorizontalPayload()
        class HorizontalDataPayload(val position: Int, val data: UniversalRvData) : HorizontalPayload()
        class HorizontalScrollPayload(val scrollPositionX: Int) : HorizontalPayload()
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<HorizontalPillRvData> {
        val horizontalPillView: HorizontalPillView
        if (reuseViews == true) {
            // Take the next pre-built view from the shared pool, if one is left
            var reusedPillView: HorizontalPillView? = null
            try {
                // The size check and getListItemOrNull keep count inside the pool, and count only
                // grows when a view is actually taken, so each pooled index is handed out once.
                if (HorizontalPillRegistry.count < HorizontalPillRegistry.horizontalPills.size) {
                    getListItemOrNull(HorizontalPillRegistry.count, HorizontalPillRegistry.horizontalPills)?.let {
                        HorizontalPillRegistry.count++
                        reusedPillView = it
                    }
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                // An index error is logged instead of thrown, and the code below then builds a new
                // view.
                UiLibBridge.delegate?.logException(e)
            }

            horizontalPillView = reusedPillView ?: HorizontalPillView(parent.context, listener = pillListener)
        } else {
            horizontalPillView = HorizontalPillView(parent.context, listener = pillListener)
        }
        horizontalPillView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // This is set on both paths, so a pooled view that may have been built with another
        // listener still reports to this renderer's pillListener.
        horizontalPillView.listener = pillListener
        return DataViewHolder(horizontalPillView, horizontalPillView)
    }

    override fun bind(data: HorizontalPillRvData, holder: DataViewHolder<HorizontalPillRvData>?) {
        val horizontalPillRvData = data

        super.bind(horizontalPillRvData, holder)

        // isTracked lives on the data object, so rebinding the same data, for example after
        // scrolling back, does not send a second impression.
        if (!horizontalPillRvData.isTracked) {
            railListener?.onHorizontalRailImpression(horizontalPillRvData, null)
            horizontalPillRvData.isTracked = true
        }
    }

    override fun bindPayloads(data: HorizontalPillRvData, holder: DataViewHolder<HorizontalPillRvData>?, payloads: MutableList<Any>) {
        val pillRvData = data

        super.bindPayloads(pillRvData, holder, payloads)
        for (item in payloads) {
            if (item is HorizontalListVR.HorizontalVRPayload.ScrollToPosition) {
                val itemCount = pillRvData.horizontalListItems.size
                // Only in-range positions reach the view: with 5 items, positions 0 to 4 pass, and
                // -1 or 5 are dropped.
                if (itemCount != 0 && item.position in 0 until itemCount) {

                    val pillView = holder?.itemView as? HorizontalPillView
                    pillView?.handlePayload((item))
                }
            } else if (item is HorizontalPayload.HorizontalPillPayload) {
                val pillView = holder?.itemView as? HorizontalPillView
                if (pillView != null) {
                    val position = item.position
                    val payload = item.payload as? PillRenderer.PillData
                    // Single-pill replacement applies only to rows without multiRailFilterData and
                    // only when the payload is PillData. Anything else is ignored.
                    if (pillView.pillData?.multiRailFilterData == null && payload != null) {
                        pillView.adapter?.setItemAt(position, payload)
                    }
                }
            } else if (item is HorizontalPayload.HorizontalDataPayload) {
                val pillView = holder?.itemView as? HorizontalPillView
                if (pillView != null) {
                    val position = item.position
                    val data = item.data as? PillRenderer.PillData
                    // Inserts follow the same rule as replacements: they are skipped for
                    // multi-rail rows and for data that is not PillData.
                    if (pillView.pillData?.multiRailFilterData == null && data != null) {
                        pillView.previousHashCode = 0
                        pillView.adapter?.insert(position, data)
                    }
                }
            } else if (item is HorizontalPayload.HorizontalScrollPayload) {
                val pillView = holder?.itemView as? HorizontalPillView
                if (pillView != null) {
                    val scrollPositionX = item.scrollPositionX
                    // This only records the offset on multi-rail data and does not scroll the
                    // view. Rows without multiRailFilterData ignore it.
                    pillView.pillData?.multiRailFilterData?.scrollPositionX = scrollPositionX
                }
            }
        }
    }
}
