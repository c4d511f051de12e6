/*
 * Describes a loading card list item with an optional loading flag and a reassignable span layout
 * config, both defaulting to null.
 */
package com.zomato.ui.lib.data.shimmers.v2Res17

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.shimmers.ShimmerRvData

data class ShimmerSnippetV2ResCardType17(
    val isLoading: Boolean? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : ShimmerRvData, SpanLayoutConfigOwner
