package com.zomato.ui.lib.data.shimmers.staggeredVertical

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.shimmers.ShimmerRvData

/**
 * Placeholder row data of the staggered vertical shimmer. spanLayoutConfig starts null and is mutable so the
 * list can assign span settings after construction.
 */
data class ShimmerStaggeredVerticalType1(
    val isLoading: Boolean? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : ShimmerRvData, SpanLayoutConfigOwner
