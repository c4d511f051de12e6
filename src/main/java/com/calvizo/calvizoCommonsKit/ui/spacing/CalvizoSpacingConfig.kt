package com.calvizo.calvizoCommonsKit.ui.spacing

import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.OrderRefundActionLambda
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider

/**
 * Each strategy index is routed through the helper with the base config, so Calvizo rules build on
 * the base spacing rather than replacing it.
 */
class CalvizoSpacingConfig(
    public override val adapter: UniversalAdapter,
    spacingHelper: SpacingHelper,
    // Calvizo Snippet Config
    baseSpacingConfig: BaseCalvizoSpacingConfig = BaseCalvizoSpacingConfig(adapter),
) : BaseSpacingConfigurationProvider(
    SpacingStrategyFunction(spacingHelper, baseSpacingConfig, 0) as (Int) -> Int,
    SpacingStrategyFunction(spacingHelper, baseSpacingConfig, 1) as (Int) -> Boolean,
    SpacingStrategyFunction(spacingHelper, baseSpacingConfig, 2) as (Int) -> Boolean,
    SpacingStrategyFunction(spacingHelper, baseSpacingConfig, 3) as (Int) -> Boolean,
    SpacingStrategyFunction(spacingHelper, baseSpacingConfig, 4) as (Int) -> Int,
    SpacingStrategyFunction(spacingHelper, baseSpacingConfig, 5) as (Int) -> Int,
    SpacingRuleFunction(adapter, 5) as (Int) -> Int,
    OrderRefundActionLambda(16) as (RecyclerView.ViewHolder) -> Boolean
) {
    companion object {
        /**
         * Zero, matching the first rule index used by the spacing functions.
         */
        const val DEFAULT_INDEX: Int = 0
    }
}
