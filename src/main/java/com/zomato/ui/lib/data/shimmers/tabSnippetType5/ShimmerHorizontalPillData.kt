package com.zomato.ui.lib.data.shimmers.tabSnippetType5

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.shimmers.ShimmerRvData

/**
 * Placeholder row data of the horizontal pill shimmer. spanLayoutConfig starts null and is mutable so the
 * list can assign span settings after construction.
 */
data class ShimmerHorizontalPillData(
    val isLoading: Boolean? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : ShimmerRvData, SpanLayoutConfigOwner
