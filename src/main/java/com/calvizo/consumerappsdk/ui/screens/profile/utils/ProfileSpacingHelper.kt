/*
 * Decides spacing and dividers for each profile list row from the type of the adapter item at a
 * position, and for some types from the item just before it. Each override is a when over the
 * item's type, and the first matching branch wins, so an item matching several listed types gets
 * the earliest branch's values. Pixel sizes come from dimension resources; most use the UI library
 * R imported here, while the CrystalSnippetDataType6 branches name the SDK's own R in full. Most
 * methods return null for unlisted types, but getItemSpacing returns 0.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.utils

import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.zTextView.ZTextViewItemRendererData
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.calvizo.consumerappsdk.ui.screens.profile.snippets.actionBar.ActionItemsBarData
import com.calvizo.consumerappsdk.ui.screens.profile.snippets.profileFooter.ProfileFooterData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13

/**
 * Reads items from the given adapter at call time, so results follow the adapter's current
 * contents.
 */
class ProfileSpacingHelper(
    private val adapter: UniversalAdapter
): SpacingHelper(){

    /**
     * Separators and type 13 image-text rows get base; text listings, tag items and text-view rows
     * get extra; the action bar gets femto.
     */
    override fun getTopSpacing(position: Int): Int? {
        // The previous item is fetched before the current one, although only the crystal branch
        // uses it; at position 0 this passes -1 to the adapter.
        val previousItem = adapter.getItem(position - 1)
        val currentItem = adapter.getItem(position)
        // A CrystalSnippetDataType6 directly after an ActionItemsBarData gets page_side, otherwise
        // femto; both sizes come from the SDK's R.
        return when (currentItem) {
            is SnippetConfigSeparatorType ->{ ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)}
            is ImageTextSnippetDataType13 ->{ ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)}
            is TextListingData ->{ ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)}
            is CrystalSnippetDataType6 ->{ ResourceUtils.getDimensionPixelOffset((if((previousItem as? ActionItemsBarData)!=null) com.calvizo.consumerappsdk.R.dimen.sushi_spacing_page_side else com.calvizo.consumerappsdk.R.dimen.sushi_spacing_femto))}
            is TextTagItemData ->{ ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)}
            is ZTextViewItemRendererData ->{ ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)}
            is ActionItemsBarData ->{ ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)}
            else -> {null}
        }
    }

    /**
     * Needs no neighbour. Action bars, crystal rows and the footer get null here, though they
     * receive top or item spacing elsewhere; the text-view row gets macro and the other listed
     * types get femto.
     */
    override fun getBottomSpacing(position: Int): Int? {
        val currentItem = adapter.getItem(position)
        return when(currentItem){
            is SnippetConfigSeparatorType -> { ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)}
            is TextListingData -> { ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)}
            is TextTagItemData -> { ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)}
            is ZTextViewItemRendererData -> { ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)}
            is ImageTextSnippetDataType13 ->{ ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)}
            else -> {null}
        }
    }

    /**
     * Unlike the other methods, this returns 0 rather than null for unlisted types. Example: an
     * ActionItemsBarData right after a type 13 row gets macro, and after anything else it gets
     * base. The footer gets extra, the only spacing size it is given.
     */
    override fun getItemSpacing(position: Int): Int? {
        val previousItem = adapter.getItem(position - 1)
        val currentItem = adapter.getItem(position)
        return when (currentItem) {
            is SnippetConfigSeparatorType ->{ ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_between)}
            is TextListingData ->{ ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_between)}
            is TextTagItemData ->{ ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)}
            is ZTextViewItemRendererData ->{ ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)}
            is ActionItemsBarData ->{ if((previousItem as? ImageTextSnippetDataType13)!=null) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro) else ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)}
            is CrystalSnippetDataType6 -> { ResourceUtils.getDimensionPixelOffset((if((previousItem as? ActionItemsBarData)!=null) com.calvizo.consumerappsdk.R.dimen.sushi_spacing_page_side else com.calvizo.consumerappsdk.R.dimen.sushi_spacing_femto)) }
            is ProfileFooterData -> {ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)}
            is ImageTextSnippetDataType13 ->{ ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)}
            else -> {0}
        }
    }

    /**
     * Text listings never get a divider. A crystal row gets one only right after an action bar,
     * which is the same case where its top and item spacing grow to page_side.
     */
    override fun shouldShowDivider(position: Int): Boolean? {
        val previousItem = adapter.getItem(position - 1)
        val currentItem = adapter.getItem(position)
        return when (currentItem) {
            is SnippetConfigSeparatorType -> true
            is TextListingData -> false
            is TextTagItemData -> true
            is ZTextViewItemRendererData ->true
            is ImageTextSnippetDataType13 -> true
            is CrystalSnippetDataType6 -> previousItem is ActionItemsBarData
            else -> null
        }
    }

    /**
     * Every listed type answers true except TextListingData, which answers false; other types get
     * null.
     */
    override fun shouldAddSpaceAfter(position: Int): Boolean? {
        val currentItem = adapter.getItem(position)
        return when (currentItem) {
            is SnippetConfigSeparatorType -> true
            is TextListingData -> false
            is TextTagItemData -> true
            is ZTextViewItemRendererData ->true
            is ImageTextSnippetDataType13 -> true
            is ActionItemsBarData -> true
            is CrystalSnippetDataType6 ->
                true
            else -> null
        }
    }

    /**
     * Matches shouldAddSpaceAfter but also lists ProfileFooterData as true.
     */
    override fun shouldAddSpaceBelow(position: Int): Boolean? {
        val currentItem = adapter.getItem(position)
        return when (currentItem) {
            is SnippetConfigSeparatorType -> true
            is TextListingData -> false
            is ImageTextSnippetDataType13 -> true
            is TextTagItemData -> true
            is ZTextViewItemRendererData ->true
            is CrystalSnippetDataType6 ->
                true
            is ActionItemsBarData ->true
            is ProfileFooterData ->true
            else -> null
        }
    }
}
