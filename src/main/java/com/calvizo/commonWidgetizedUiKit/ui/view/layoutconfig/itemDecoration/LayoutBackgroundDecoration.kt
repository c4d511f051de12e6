/*
 * Feeds a corner-background decoration with per-position values looked up in the layout-details
 * list, using the adapter position as the list index. Each lookup goes through getOrNull, so an
 * out-of-range position, a null entry or a missing field yields null instead of throwing.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.itemDecoration

import android.content.Context
import com.calvizo.calvizoCommonsKit.base.rv.decoration.cornerBackgroundColorDecoration.CornerBackgroundProviderImpl
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.ui.spacing.models.SpacingConfigModel
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Supplies the per-position outer background color, spacing and alpha
 * taken from the layout details of each snippet.
 */
class LayoutBackgroundDecoration(
    context: Context,
    fallbackColorProvider: () -> Int,
    val dependencies:
        LayoutDecorationDependencies,
    adapter: UniversalAdapter
) : CornerBackgroundProviderImpl(context, adapter, fallbackColorProvider) {

    /**
     * The spacing string is parsed again on every call, and nothing is cached between positions.
     */
    override fun getSpacingConfig(position: Int): SpacingConfigModel? =
        dependencies.layoutDetailsHolder.layoutDetails.getOrNull(position)?.spacing?.let {
            CommonUtils.parseSpacing(it)
        }

    override fun getDividerWidth(position: Int): Float? =
        dependencies.layoutDetailsHolder.layoutDetails.getOrNull(position)?.alpha

    /**
     * Only a present color string reaches the parser; an absent one returns null without parsing.
     */
    override fun getGradientColor(position: Int): Int? =
        dependencies.layoutDetailsHolder.layoutDetails.getOrNull(position)?.outerBgColor?.let {
            ColorUtils.parseColorOrDefault(it)
        }
}
