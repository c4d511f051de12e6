/*
 * Holds no content of its own, only an optional loading flag and span layout config for a shimmer
 * placeholder.
 */
package com.zomato.ui.lib.data.shimmers

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

data class ShimmerSnippetV2ResCardType11(
    val isLoading: Boolean? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : ShimmerRvData, SpanLayoutConfigOwner
