/*
 * Renders filter pills for a grid-capable recycler list and defines their data. createViewHolder
 * builds a PillView that carries the optional listener. bindPayloads then handles
 * PillViewTooltipPayload items by scheduling or cancelling the view's pending tooltip runnable on
 * its handler. PillData holds the filter item plus styling, animation and grid position.
 */
package com.zomato.android.zcommons.filters.pills.vr

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.AnimatableData
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import java.io.Serializable

class PillRenderer(
    val interaction: PillView.PillListener? = null
): GridRenderer<PillRenderer.PillData>(PillData::class.java) {


    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<PillData> {
        return PillView(parent.context, null, 0, interaction).let {
            // The one PillView fills all three holder arguments.
            WindowAwareViewHolder(it, it,it)
        }
    }

    override fun bindPayloads(
        item: PillData,
        holder: AbstractDataViewHolder<PillData>?,
        payloads: MutableList<Any>
    ) {
        // Base payload handling runs first, and the tooltip steps below only add to it.
        super.bindPayloads(item, holder, payloads)
        val pillHolder = holder ?: return
        // Holders whose item view is not a PillView are skipped, because the runnable and handler
        // live on PillView.
        val pillView = pillHolder.itemView as? PillView ?: return
        // Payloads are handled in list order, so a hide payload that follows a show cancels it;
        // other payload types are ignored here.
        payloads.forEach {
            if (it is PillViewTooltipPayload) {
                val showTooltip = it.shouldShow
                val runnable = pillView.pendingRunnable
                val handler = pillView.tooltipHandler
                if (showTooltip) {
                    // Tooltip appears after its configured delay plus a fixed offset
                    handler.postDelayed(
                        runnable,
                        (pillView.filterItem?.tooltip?.config?.delayInMillis ?: 0L) + 700L
                    )
                } else handler.removeCallbacks(runnable)
            }
        }
    }

    open class PillData(
        open val data: FilterObject.FilterInterface? = null,
        open val pillElevationResId: Int? = null,
        open val disableBackground: Boolean? = false,
        open var isDisabled: Boolean? = false,
        open val prefixImageResId: Int? = null,
        open val prefixImageSize: Int? = null,
        open val textExtraLayoutConfig: LayoutConfigData? = null,
        override var shouldAnimate: Boolean? = null,
        override var id: String? = null,
        open var animationConfig: AnimationConfig? = null
    ): BaseTrackingData(), UniversalRvData, AnimatableData {

        var shouldReApplyImageData: Boolean? = null

        var shouldEnableClickTracking: Boolean? = null

        /**
         * Row and column of the pill in a grid; it stays null until assigned.
         */
        var pillDataPositionalInfo : PillDataPositionalInfo? = null
    }

    data class PillDataPositionalInfo(
        val rowIndex: Int,
        val columnIndex: Int
    ): Serializable

    /**
     * Sent as a recycler payload so tooltip scheduling can change without a full rebind.
     */
    class PillViewTooltipPayload(val shouldShow: Boolean): Serializable

}
