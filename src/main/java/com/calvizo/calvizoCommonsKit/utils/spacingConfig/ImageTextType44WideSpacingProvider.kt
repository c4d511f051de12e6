package com.calvizo.calvizoCommonsKit.utils.spacingConfig

import com.calvizo.calvizoCommonsKit.ui.spacing.RecyclerSpacingFunction
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingRuleFunction
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.R
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44

/**
 * Spacing configuration for wide V2 image text type 44 snippets. It takes the same inputs as the
 * regular provider but passes rule indices 9 to 12 and recycler indices 3 and 4, and adds one more
 * rule function.
 */
class ImageTextType44WideSpacingProvider(
    dimensionOffset: Int =
        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    baseAdapter: UniversalAdapter,
    sectionDimensionOffset: Int =
        ResourceUtils.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.size_100)
) : BaseSpacingConfigurationProvider(
    RecyclerSpacingFunction(baseAdapter, dimensionOffset, 3) as (Int) -> Int,
    SpacingRuleFunction(baseAdapter, 9) as (Int) -> Boolean,
    SpacingRuleFunction(baseAdapter, 10) as (Int) -> Boolean,
    SpacingRuleFunction(baseAdapter, 11) as (Int) -> Boolean,
    RecyclerSpacingFunction(baseAdapter, dimensionOffset, 4) as (Int) -> Int,
    SpacingRuleFunction(baseAdapter, 12) as (Int) -> Int
) {
    /**
     * This has the same logic as the regular provider's check. A null snippet, image data or
     * animation list yields false, and the type is matched by the substring "color_switch".
     */
    companion object {
        /**
         * Checks whether the given [V2ImageTextSnippetDataType44] has an image container animation
         * whose `containerAnimationType` includes the substring `"color_switch"`.
         *
         * @param type The [V2ImageTextSnippetDataType44] instance to inspect. Can be null.
         * @return `true` if any container animation of the image has such a type, `false` otherwise or if null.
         */
        fun hasColorSwitchAnimation(type: V2ImageTextSnippetDataType44?): Boolean =
            (type?.imageData?.containerAnimation
                ?: return false).any { it.containerAnimationType?.contains("color_switch") == true }
    }

}
