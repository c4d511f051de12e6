package com.zomato.ui.lib.data.shimmers.v2Res17

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * Shimmer item for res card type 17; the span config stays mutable so the grid owner can assign it
 * after creation.
 */
data class ShimmerSnippetV2ResCardType17(
    val isLoading: Boolean? = null,
    private var spanLayoutConfig: SpanLayoutConfig? = null
) : ShimmerRvData, SpanLayoutConfigOwner {

    override fun getSpanLayoutConfig(): SpanLayoutConfig? {
        return spanLayoutConfig
    }

    /**
     * Accepts null, which clears any span config set earlier.
     */
    override fun setSpanLayoutConfig(layoutConfig: SpanLayoutConfig?) {
        spanLayoutConfig = layoutConfig
    }
}
