package com.zomato.ui.lib.data.shimmers.v3type50

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.shimmers.ShimmerRvData

/**
 * Placeholder row data of the v3 image text type 50 shimmer. spanLayoutConfig starts null and is mutable so the
 * list can assign span settings after construction.
 */
data class ShimmerSnippetV3Type50Data(
    val isLoading: Boolean? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : ShimmerRvData, SpanLayoutConfigOwner
