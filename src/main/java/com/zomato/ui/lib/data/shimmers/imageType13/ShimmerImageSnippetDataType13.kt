/*
 * Holds only span layout config for a shimmer image placeholder row and carries no other data.
 */
package com.zomato.ui.lib.data.shimmers.imageType13

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.shimmers.ShimmerRvData

data class ShimmerImageSnippetDataType13(
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : ShimmerRvData, SpanLayoutConfigOwner
