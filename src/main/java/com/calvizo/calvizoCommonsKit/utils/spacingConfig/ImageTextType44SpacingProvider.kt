package com.calvizo.calvizoCommonsKit.utils.spacingConfig

import com.calvizo.calvizoCommonsKit.ui.spacing.RecyclerSpacingFunction
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingRuleFunction
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.R
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44

/**
 * Spacing configuration for V2 image text type 44 snippets.
 * @param dimensionOffset The spacing passed to the recycler spacing functions.
 * @param baseAdapter The adapter used by the spacing functions.
 */
class ImageTextType44SpacingProvider(
    dimensionOffset: Int =
        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    baseAdapter: UniversalAdapter,
    sectionDimensionOffset: Int =
        ResourceUtils.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.size_100)
) : BaseSpacingConfigurationProvider(
    RecyclerSpacingFunction(baseAdapter, dimensionOffset, 1) as (Int) -> Int,
    SpacingRuleFunction(baseAdapter, 6) as (Int) -> Boolean,
    SpacingRuleFunction(baseAdapter, 7) as (Int) -> Boolean,
    SpacingRuleFunction(baseAdapter, 8) as (Int) -> Boolean,
    RecyclerSpacingFunction(baseAdapter, dimensionOffset, 2) as (Int) -> Int
) {
    /**
     * The check reads only the image's container animations. A null snippet, null image data or
     * null animation list returns false before any list is scanned.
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
