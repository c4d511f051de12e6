/*
 * Turns a widget's layout margins into pixel spacing for a list item. Each side resolves its
 * margin to a dimension resource, passing dimen_0 to resolveSpacingDimen. It falls back to
 * sushi_spacing_macro when the config, the margin or the resolved id is null, then converts the
 * resource to pixels.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.helpers

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.resolveSpacingDimen
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class ProductSpacingConfiguration(private val widgetLayoutConfig: LayoutConfig?) : SpacingConfiguration {

    override fun getBottomSpacing(): Int {
        // Two R classes are in play: dimen_0 comes from the commons kit, while the fallback comes
        // from this app's resources. The same pattern repeats for every side.
        val id = widgetLayoutConfig?.marginBottom?.resolveSpacingDimen(R.dimen.dimen_0)
            ?: com.daldelia.quickdelivery.R.dimen.sushi_spacing_macro
        return ResourceUtils.getDimensionPixelOffset(id)
    }

    override fun getLeftSpacing(): Int {
        val id = widgetLayoutConfig?.marginLeft?.resolveSpacingDimen(R.dimen.dimen_0)
            ?: com.daldelia.quickdelivery.R.dimen.sushi_spacing_macro
        return ResourceUtils.getDimensionPixelOffset(id)
    }

    override fun getRightSpacing(): Int {
        val id = widgetLayoutConfig?.marginRight?.resolveSpacingDimen(R.dimen.dimen_0)
            ?: com.daldelia.quickdelivery.R.dimen.sushi_spacing_macro
        return ResourceUtils.getDimensionPixelOffset(id)
    }

    override fun getTopSpacing(): Int {
        val id = widgetLayoutConfig?.marginTop?.resolveSpacingDimen(R.dimen.dimen_0)
            ?: com.daldelia.quickdelivery.R.dimen.sushi_spacing_macro
        return ResourceUtils.getDimensionPixelOffset(id)
    }
}
