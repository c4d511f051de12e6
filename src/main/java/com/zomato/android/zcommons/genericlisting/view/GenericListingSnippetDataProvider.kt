/*
 * Supplies per-position styling for the generic listing's snippets by looking up the fragment
 * adapter's item at that position and reading whichever style interfaces it implements. Corner
 * radii, decoration-gated background colour and highlight separators come from the item itself,
 * while margins come from the nested provider. Several hooks always return null. Every lookup goes
 * through fragment.adapter at call time, so results follow the current item list and are null or
 * zero when the adapter is absent.
 */
package com.zomato.android.zcommons.genericlisting.view

import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightDataHolder
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type3.V4ImageTextSnippetDataType3Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data

class GenericListingSnippetDataProvider(val fragment: GenericListingFragment) : SnippetHelper.SnippetStyleProvider {

    /**
     * Reads the radius only from items that implement CornerRadiusHolder; any other item, or a
     * missing adapter, yields null.
     */
    override fun getTopRadius(position: Int): Float? {
        return (CommonUtils.getOrNull<Any>(position, fragment.adapter?.items) as? CornerRadiusHolder)?.topRadius
    }

    /**
     * Always null: this provider never supplies background snippet data.
     */
    override fun getBackgroundData(position: Int): SnippetData? = null

    override fun getBackgroundColor(position: Int): Int? {
        val data = CommonUtils.getOrNull<Any>(
            position, fragment.adapter?.items
        ) as? UniversalRvData
        var bgColor = (data as? BgColorHolder)?.bgColor
        // A colour only survives when the item opts into decoration; e.g. an item with bgColor set
        // but shouldUseDecoration false or unset returns null.
        if ((data as? DecorationSettings)?.shouldUseDecoration != true) bgColor = null
        // Converting the colour data needs a context, so a detached fragment also yields null.
        return bgColor?.let { fragment.context?.let { it1 -> ViewUtils2.getColorFromData(it1, it) } }
    }

    /**
     * Separator colour and, below, its alignment both come from the item's highlightData; items
     * without it get null.
     */
    override fun getSeparatorColor(position: Int): Int? {
        val highlightData =
            (CommonUtils.getOrNull<Any>(
                position,
                fragment.adapter?.items
            ) as? HighlightDataHolder)?.highlightData
        val color = highlightData?.highlightColor
        return color?.let { fragment.context?.let { it1 -> ViewUtils2.getColorFromData(it1, it) } }
    }

    /**
     * Returns the highlightAlignment string as stored, or null when the item carries no highlight
     * data.
     */
    override fun getSeparatorPosition(position: Int): String? {
        val highlightData =
            (CommonUtils.getOrNull<Any>(
                position,
                fragment.adapter?.items
            ) as? HighlightDataHolder)?.highlightData
        return highlightData?.highlightAlignment
    }

    /**
     * Null here, as with decoration config and shadow below; radii are given per side instead.
     */
    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

    override fun getBottomRadius(position: Int): Float? {
        return (CommonUtils.getOrNull<Any>(position, fragment.adapter?.items) as? CornerRadiusHolder)?.bottomRadius
    }

    override fun getDecorationConfig(position: Int): DecorationSettings? = null

    override fun hasShadow(position: Int): Boolean? = null

    /**
     * Builds a fresh margin provider on each call, holding only the fragment, so it reads the
     * current adapter items.
     */
    override fun getMargins(): SnippetHelper.SnippetHelperItemType? = GenericListingMarginProvider(fragment)

    class GenericListingMarginProvider(private val fragment: GenericListingFragment) : SnippetHelper.SnippetHelperItemType {

        // Five snippet types get the fixed dimen_12 inset; every other item falls back to its own
        // border margin configuration.
        override fun getLeftMargin(position: Int): Int? {
            val item = fragment.adapter?.getItem(position)
            return when (item) {
                is V4ImageTextSnippetDataType3Data -> {
                    ResourceUtils.getDimensionPixelSize2(R.dimen.dimen_12)
                }
                is V3ImageTextSnippetDataType54 -> {
                    ResourceUtils.getDimensionPixelSize2(R.dimen.dimen_12)
                }
                is HorizontalRvData -> {
                    ResourceUtils.getDimensionPixelSize2(R.dimen.dimen_12)
                }
                is AccordionSnippetDataType14 -> {
                    ResourceUtils.getDimensionPixelSize2(R.dimen.dimen_12)
                }
                is SectionHeaderType5Data -> {
                    ResourceUtils.getDimensionPixelSize2(R.dimen.dimen_12)
                }
                else -> {
                    (fragment.adapter?.getItem(position) as? BorderItemDecoration.MarginConfigProvider)?.borderMarginConfiguration?.let {
                        // Adds the border width, converted to pixels, to the configured margin;
                        // e.g. a configured 16 px plus a border giving 2 px returns 18, a missing
                        // border adds 0, and items without a configuration get 0.
                        it.getLeftMargin(position) + ((fragment.adapter?.getItem(position) as? BorderHolder)?.border?.width?.let { width -> ViewUtils2.getPixelSize(width) }
                            ?: 0)
                    } ?: 0
                }
            }
        }

        // Mirrors getLeftMargin with the same five fixed types and the same border-width addition
        // on the right side.
        override fun getRightMargin(position: Int): Int? {
            val item = fragment.adapter?.getItem(position)
            return when (item) {
                is V4ImageTextSnippetDataType3Data -> {
                    ResourceUtils.getDimensionPixelSize2(R.dimen.dimen_12)
                }
                is V3ImageTextSnippetDataType54 -> {
                    ResourceUtils.getDimensionPixelSize2(R.dimen.dimen_12)
                }
                is AccordionSnippetDataType14 -> {
                    ResourceUtils.getDimensionPixelSize2(R.dimen.dimen_12)
                }
                is HorizontalRvData -> {
                    ResourceUtils.getDimensionPixelSize2(R.dimen.dimen_12)
                }
                is SectionHeaderType5Data -> {
                    ResourceUtils.getDimensionPixelSize2(R.dimen.dimen_12)
                }
                else -> {
                    (fragment.adapter?.getItem(position) as? BorderItemDecoration.MarginConfigProvider)?.borderMarginConfiguration?.let {
                        it.getRightMargin(position) + ((fragment.adapter?.getItem(position) as? BorderHolder)?.border?.width?.let { width -> ViewUtils2.getPixelSize(width) }
                            ?: 0)
                    } ?: 0
                }
            }
        }

        // Top and bottom have no fixed types: every item uses its configuration plus border width,
        // or 0 without one.
        override fun getTopMargin(position: Int): Int? {
            val item = fragment.adapter?.getItem(position)
            return (item as? BorderItemDecoration.MarginConfigProvider)?.borderMarginConfiguration?.let {
                it.getTopMargin(position) + ((fragment.adapter?.getItem(position) as? BorderHolder)?.border?.width?.let { width ->
                    ViewUtils2.getPixelSize(width)
                } ?: 0)
            } ?: 0
        }

        // Same rule as getTopMargin for the bottom edge.
        override fun getBottomMargin(position: Int): Int? {
            val item = fragment.adapter?.getItem(position)
            return (item as? BorderItemDecoration.MarginConfigProvider)?.borderMarginConfiguration?.let {
                it.getBottomMargin(position) + ((fragment.adapter?.getItem(position) as? BorderHolder)?.border?.width?.let { width ->
                    ViewUtils2.getPixelSize(width)
                } ?: 0)
            } ?: 0
        }
    }
}
