/*
 * Renders ImageTextSnippetDataTypePromiseTime items. It reuses views from ViewListCacheHelper when
 * one is available and otherwise builds a new one. bindPayloads applies partial updates straight
 * to the existing item view: a new promise time, the loading state, a tooltip or a refresh of the
 * background media. Payloads of any other type get nothing here beyond what super.bindPayloads
 * does.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowTooltipActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateBgMediaActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoadingStateData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdatePromiseTimeData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.calvizo.calvizoCommonsKit.ui.cache.ViewListCacheHelper
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.TooltipWrapperV2
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.ofseTooltip.OffsetTooltipView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class TypePromiseTimeRenderer(
    private val interactionProvider: BaseCalvizoSnippetInteractionProvider?,
    columnSpan: Int = 1
) : SnippetRenderer<ImageTextSnippetDataTypePromiseTime>(ImageTextSnippetDataTypePromiseTime::class.java, columnSpan) {
    /**
     * A cached view is given this renderer's interactionProvider, so its callbacks go to this
     * renderer's provider and not to one set on it earlier.
     */
    override fun createViewHolder(parent: ViewGroup) =
        (ViewListCacheHelper.obtainView(parent.context, ImageTextSnippetTypePromiseTime::class.java)
            ?.apply { interaction = interactionProvider }
            ?: ImageTextSnippetTypePromiseTime(parent.context, interaction = interactionProvider))
            .let { DataViewHolder(it, it) }

    override fun bindPayloads(
        item: ImageTextSnippetDataTypePromiseTime,
        holder: DataViewHolder<ImageTextSnippetDataTypePromiseTime>?,
        payloads: MutableList<Any>) {
        // Payloads are handled in list order after super.bindPayloads. A later loading-state
        // payload in the same list overrides an earlier one.
        super.bindPayloads(item, holder, payloads)
        // The promise-time check stands on its own if. The loading, tooltip and background-media
        // checks form a separate else-if chain.
        payloads.forEach { payload ->
            if (payload is UpdatePromiseTimeData) {
                (holder?.itemView as? ImageTextSnippetTypePromiseTime)?.updatePromiseTime(payload)
            }
            if (payload is UpdateLoadingStateData) {
                (holder?.itemView as? ImageTextSnippetTypePromiseTime)?.apply {
                    // Only true shows the loading state. Null or false restores the content. Alpha
                    // hides the text but keeps its layout space, so the shimmers cover it without
                    // changing the view's size.
                    if (payload.isLoading == true) {
                        binding.text.alpha = 0f
                        binding.title.alpha = 0f
                        binding.tagView.alpha = 0F
                        binding.secondaryShimmer.visibility = View.VISIBLE
                        binding.shimmer.visibility = View.VISIBLE
                    }
                    else {
                        binding.text.alpha = 1f
                        binding.title.alpha = 1f
                        binding.tagView.alpha = 1F
                        binding.secondaryShimmer.visibility = View.GONE
                        binding.shimmer.visibility = View.GONE
                    }
                }
            } else if (payload is ShowTooltipActionData) {
                (holder?.itemView as? ImageTextSnippetTypePromiseTime)?.apply {
                    var view: View = this
                    // The tooltip anchors to the whole snippet unless viewType is exactly
                    // "right_icon_2", which anchors it to rightImage1.
                    if (payload.viewType == "right_icon_2") {
                        view = binding.rightImage1
                    }

                    // With no config, no tooltip is shown.
                    payload.config?.let { config ->
                        val tooltipView: OffsetTooltipView? = (payload.data as? List<*>)?.mapNotNull { it as? TooltipItems }?.takeIf(List<*>::isNotEmpty)?.let { OffsetTooltipView(view.context, it) }
                        if (tooltipView != null) {
                            // Each tooltip payload builds a new TooltipWrapperV2 that carries this
                            // renderer's interactionProvider.
                            TooltipWrapperV2(view.context, null, 0, interactionProvider)
                                .show(tooltipView, view, config)
                        }
                    }
                }
            } else if (payload is UpdateBgMediaActionData) {
                (holder?.itemView as? ImageTextSnippetTypePromiseTime)?.updateRightBgMedia()
            }
        }
    }
}
