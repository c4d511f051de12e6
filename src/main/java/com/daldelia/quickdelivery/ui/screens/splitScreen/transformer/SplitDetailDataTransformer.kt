/*
 * Adjusts snippets in place before display when the two-column layout is on. Product cards get two
 * sections and a two-span layout config, and the search shimmer is swapped for a two-column
 * shimmer layout. The same snippet object is always returned.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.transformer

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.transformer.CwDataTransformer
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class SplitDetailDataTransformer(
    private val isTwoColumnLayout: Boolean = false
) : CwDataTransformer() {
    override fun curateSnippet(snippet: CwBaseSnippetModel): CwBaseSnippetModel {
        // When isTwoColumnLayout is false, every snippet passes through untouched. Horizontal
        // aspiration cards are never changed.
        if (isTwoColumnLayout && snippet.type != "product_card_type_horizontal_aspiration") {
            (snippet.data as? BaseProductCardDataV2)?.let {
                it.sectionCount = 2
                // Keeps the card's existing layoutType, passing null if it had none, so only the
                // span count changes to 2.
                it.spanLayoutConfig =
                    SpanLayoutConfig.create(2, it.spanLayoutConfig?.layoutType)
            }
            (snippet.data as? LoadingErrorOverlayDataType)?.let {
                // Only the search shimmer is replaced. Overlays with any other shimmerResId keep
                // their layout.
                if (it.shimmerResId == "search_shimmer_layout") {
                    it.shimmerLayoutId = R.layout.shimmer_qd_plp_2
                }
            }
        }
        return snippet
    }
}
