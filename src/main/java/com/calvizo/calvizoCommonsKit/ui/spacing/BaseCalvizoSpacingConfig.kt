/*
 * Builds a spacing provider for a UniversalAdapter list by passing function objects into
 * BaseSpacingConfigurationProvider, each object selecting its rule by a fixed integer index. It
 * also offers a check for header-type rows.
 */
package com.calvizo.calvizoCommonsKit.ui.spacing

import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.OrderRefundActionLambda
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * betweenSpacing defaults to the snippets_between_spacing dimension and is passed only to
 * RecyclerSpacingFunction. Side spacing comes from SpacingPairResolver rule 0, and two slots stay
 * null.
 */
class BaseCalvizoSpacingConfig(
    adapter: UniversalAdapter,
    betweenSpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.snippets_between_spacing)
) : BaseSpacingConfigurationProvider(
    RecyclerSpacingFunction(adapter, betweenSpacing, 0) as (Int) -> Int,
    SpacingRuleFunction(adapter, 0) as (Int) -> Boolean,
    SpacingRuleFunction(adapter, 1) as (Int) -> Boolean,
    SpacingRuleFunction(adapter, 2) as (Int) -> Boolean,
    SpacingRuleFunction(adapter, 3) as (Int) -> Int,
    SpacingRuleFunction(adapter, 4) as (Int) -> Int,
    null,
    OrderRefundActionLambda(14) as (RecyclerView.ViewHolder) -> Boolean,
    BottomSpacingLambda(0),
    SpacingPairResolver(adapter, 0),
    null,
    OrderRefundActionLambda(15) as (RecyclerView.ViewHolder) -> Int?

) { companion object {
    /**
     * True only for the three header data classes. A null argument gives false, because every
     * is-check fails on null.
     */
    fun isHeaderData(data: UniversalRvData?): Boolean =
        data is SectionHeaderVR.Data || data is TitleRvData || data is SnippetHeaderType2Data
} }
