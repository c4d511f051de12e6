package com.zomato.android.zcommons.genericlisting.utils

import com.calvizo.calvizoCommonsKit.ui.spacing.RecyclerSpacingFunction
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingRuleFunction
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderDelegate
import com.zomato.android.zcommons.R
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider

/**
 * Both spacing defaults are read from resources when the object is built, so a passed value
 * overrides them.
 */
class GenericListingSpacingProvider(
    baseSpacing: Int = CancelOrderDelegate.resourcesOf(AtomicLibInit.appContext)
        .getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter,
    looseSpacing: Int = CancelOrderDelegate.resourcesOf(AtomicLibInit.appContext)
        .getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
) : BaseSpacingConfigurationProvider(
    RecyclerSpacingFunction(adapter, baseSpacing,
        6
    ),
    SpacingRuleFunction(adapter, 26),
    SpacingRuleFunction(adapter, 27),
    SpacingRuleFunction(adapter, 28),
    RecyclerSpacingFunction(adapter, looseSpacing,
        7
    ),
    RecyclerSpacingFunction(adapter, baseSpacing,
        8
    )
) {


    companion object {
        /**
         * Declared here but not read by this class.
         */
        const val DEFAULT_SPACING =
            0
    }
}
