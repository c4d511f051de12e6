/*
 * Answers a decoration's per-position styling questions by reading the adapter item at that
 * position and checking which interfaces it implements. HasBorder supplies borders,
 * CornerRadiusHolder or CornerRadiusProvider supply corner radii, and HighlightDataHolder supplies
 * separators, while background color is drawn from several sources in a fixed order. Dimensions
 * held in dp are converted to pixels through ViewUtils2 before they are returned. An out-of-range
 * position gives null item data, so each lookup falls through to its empty result, except
 * getBackgroundColor, whose non-null return always ends in a color. getStrokeWidth,
 * getGradientColor, getSpacingConfig and getDividerWidth stay open and return null here.
 */
package com.calvizo.calvizoCommonsKit.base.rv.decoration.cornerBackgroundColorDecoration

import android.content.Context
import com.calvizo.calvizoCommonsKit.GradientColorProvider
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.ui.helper.CornerRadiusProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.cartAddressStripSnippet.CartAddressStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2.CartStripSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripDataV3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.fabSnippet.FabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.MultipleOfferStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip.InformationStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet.ScrollToTopSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.shadowSnippet.ShadowSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentData
import com.calvizo.calvizoCommonsKit.ui.spacing.models.SpacingConfigModel
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.atomiclib.utils.rv.interfaces.HasBorder
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightDataHolder
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13

/**
 * When fallbackColorProvider is given, its color wins over the transparent per-type defaults in
 * getBackgroundColor but never over a color the item itself carries.
 */
open class CornerBackgroundProviderImpl(
    val context: Context,
    val adapter: UniversalAdapter,
    val fallbackColorProvider: (() -> Int?)? = null,
) : CornerBackgroundProvider {

    /**
     * getOrNull returns null for a negative position or one past the end of adapter.items instead
     * of throwing, and every lookup below relies on that.
     */
    fun getItemData(position: Int): UniversalRvData? {
        return adapter.items.getOrNull(position)
    }

    final override fun getBorderWidth(position: Int): Float? {
        // The border width is stored in dp and converted to pixels; an item without HasBorder, a
        // border or a width gives null.
        return (getItemData(position) as? HasBorder)?.border?.width?.let { ViewUtils2.dpToPx(it).toFloat() }
    }

    final override fun getBorderConfig(position: Int): Border.Config? {
        return (getItemData(position) as? HasBorder)?.border?.config
    }

    /**
     * Only the first border color is used, and an empty color list gives null.
     */
    final override fun getBorderColor(position: Int): Int? {
        (getItemData(position) as? HasBorder)?.border?.colors?.
        getOrNull(0)?.let {
            return ColorUtils.resolveColor(context, it)
        } ?: return null
    }

    /**
     * A border counts as a gradient only with two or more colors, so a single-color border returns
     * null here and is served by getBorderColor. Colors that resolve to null are dropped, so the
     * list can be shorter than the border's colors.
     */
    final override fun getBorderColors(position: Int): ArrayList<Int>? {
        (getItemData(position) as? HasBorder)?.border?.colors?.
        takeIf { it.size > 1 }?.let {
            return ArrayList(
                it.mapNotNull { colorData ->
                    ColorUtils.resolveColor(context, colorData) }
            )
        } ?: return null
    }

    /**
     * Margins are not derived from items; like hasShadow and getBackgroundData, this final
     * override always returns null.
     */
    final override fun getMargins(): SnippetHelper.SnippetHelperItemType? {
        return null
    }

    /**
     * Open for subclasses; the base implementation supplies no stroke width.
     */
    override fun getStrokeWidth(position: Int): Float? {
        return null
    }

    /**
     * An explicit topRadius on a CornerRadiusHolder wins and is converted from dp. Otherwise
     * CornerRadiusData applies only when a top corner or isRounded is flagged. For example, data
     * with only isBottomLeft set and a cornerRadius gives null here but a radius from
     * getBottomRadius.
     */
    final override fun getTopRadius(position: Int): Float? {
        (getItemData(position) as? CornerRadiusHolder)?.topRadius?.let {
            return ViewUtils2.dpToPx(it).toFloat()
        }
        return if (
            (getCornerRadiusData(position)?.isTopLeft == true ||
            getCornerRadiusData(position)?.isTopRight == true ||
            getCornerRadiusData(position)?.isRounded == true)
        ) {
            val cornerRadius = getCornerRadiusData(position)?.cornerRadius
            getCornerRadiusData(position)?.cornerRadius?.let {
                ViewUtils2.cornerRadiusToPx(cornerRadius!!).toFloat()
            }
        } else {
            null
        }
    }

    final override fun hasShadow(position: Int): Boolean? {
        return null
    }

    /**
     * The separator position is the highlight alignment string carried by a HighlightDataHolder
     * item, passed through unchanged.
     */
    final override fun getSeparatorPosition(position: Int): String? {
        return (getItemData(position) as? HighlightDataHolder)?.highlightData?.highlightAlignment
    }

    override fun getGradientColor(position: Int): Int? {
        return null
    }

    /**
     * Mirrors getTopRadius for the bottom edge: an explicit bottomRadius wins, otherwise a bottom
     * corner flag or isRounded enables cornerRadius.
     */
    final override fun getBottomRadius(position: Int): Float? {
        (getItemData(position) as? CornerRadiusHolder)?.bottomRadius?.let {
            return ViewUtils2.dpToPx(it).toFloat()
        }
        return if (
            (getCornerRadiusData(position)?.isBottomRight == true ||
            getCornerRadiusData(position)?.isBottomLeft == true ||
            getCornerRadiusData(position)?.isRounded == true)
        ) {
            val cornerRadius = getCornerRadiusData(position)?.cornerRadius

            getCornerRadiusData(position)?.cornerRadius?.let {
                ViewUtils2.cornerRadiusToPx(
                    cornerRadius!!
                ).toFloat()
            }
        } else {
            null
        }
    }

    override fun getSpacingConfig(position: Int): SpacingConfigModel? {
        return null
    }

    /**
     * The highlight color is resolved against the context; items without highlight data get no
     * separator color.
     */
    final override fun getSeparatorColor(position: Int): Int? {
        return (getItemData(position) as? HighlightDataHolder)?.highlightData?.highlightColor?.let {
            ColorUtils.resolveColor(context, it)
        }
    }

    /**
     * Both radius getters fall back to this data when the item has no explicit top or bottom
     * radius.
     */
    final override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return (getItemData(position) as? CornerRadiusProvider)?.cornerRadiusData
    }

    /**
     * The item itself serves as the decoration settings when it implements DecorationSettings.
     */
    final override fun getDecorationConfig(position: Int): DecorationSettings? {
        return getItemData(position) as? DecorationSettings
    }

    final override fun getBackgroundColor(position: Int): Int {
        // The fallback provider is invoked on every call, even when the item supplies its own
        // color.
        var colorInt = getItemData(position).let { item ->
            val fallbackColor = fallbackColorProvider?.invoke()

            // The first non-null color data wins, in this order: BgColorHolder, then the type-13
            // image's bgColor, then the horizontal container's hex string.
            val colorData = (item as? BgColorHolder)?.bgColor
                ?: (item as? ImageTextSnippetDataType13)?.imageData?.bgColor
                ?: (item as? BHorizontalContainerData)?.let {
                    // The hex string is turned into color data so that it goes through the same
                    // resolve step as the other two sources.
                    it.bgColorHex?.let { hex -> ColorUtils.hexToColorData(hex) }
                }

            // Resolving with a null default lets an unresolvable color fall on to the
            // HasBgColorHex hex, then the fallback provider, then the transparent types. For
            // example, a FabSnippetData with no color data gives transparent without a provider,
            // and gives the provider's color when one returns non-null.
            colorData?.let {
                ColorUtils.resolveColorOrDefault(context, it, null)
            } ?: (item as? HasBgColorHex)?.bgColorHex?.let { hexColor ->
                ColorUtils.parseColorOrDefault(
                    hexColor,
                    R.color.sushi_white,
                )
            } ?: fallbackColor ?: when (item) {
                is ScrollToTopSnippetData -> ResourceUtils.getColor(R.color.color_transparent)
                is FabSnippetData -> ResourceUtils.getColor(R.color.color_transparent)
                is CartStripSnippetV2Data -> ResourceUtils.getColor(R.color.color_transparent)
                is CartShipmentData -> ResourceUtils.getColor(R.color.color_transparent)
                is InformationStripSnippetData -> ResourceUtils.getColor(R.color.color_transparent)
                is CartAddressStripSnippetData -> ResourceUtils.getColor(R.color.color_transparent)
                is MultipleOfferStripSnippetData -> ResourceUtils.getColor(R.color.color_transparent)
                is ShadowSnippetData -> ResourceUtils.getColor(R.color.color_transparent)
                is CartStripDataV3Data -> ResourceUtils.getColor(R.color.color_transparent)
                is CartStrip3DData -> ResourceUtils.getColor(R.color.color_transparent)
                else -> null
            }
        }

        // An item matching none of the sources, including a null item, ends as sushi_white.
        if (colorInt == null) {
            colorInt = ResourceUtils.getColor(R.color.sushi_white)
        }

        return colorInt
    }

    /**
     * Returns the item only when it implements GradientColorProvider, so gradient data exists just
     * for those items.
     */
    final override fun getCalvizoRvItemData(position: Int): GradientColorProvider? {
        return getItemData(position) as? GradientColorProvider
    }

    final override fun getBackgroundData(position: Int): SnippetData? {
        return null
    }

    /**
     * Open for subclasses; the base implementation supplies no divider width.
     */
    override fun getDividerWidth(position: Int): Float? {
        return null
    }

    companion object {
        /**
         * An elevation given in a layout config (in dp), as the pixels that the decoration
         * writes to a child's elevation.
         */
        @JvmStatic
        fun computeElevation(elevation: Float): Float = ViewUtils2.dpToPxFloat(elevation)
    }
}
