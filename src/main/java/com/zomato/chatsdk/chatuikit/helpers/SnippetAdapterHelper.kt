/*
 * Answers per-position styling queries from SnippetHelper for a chat list. Each query looks up the
 * adapter item at that position and reads whichever holder interface the item implements:
 * background data, margins, decoration, separator alignment and colour, corner radii, background
 * colour and shadow. Every lookup goes through getListItemOrNull on adapter?.items, and each
 * branch handles a null item. Colours are resolved through a weakly held Context, so colour
 * queries return null once it is gone. No state is kept between calls, so answers follow the
 * adapter's current items.
 */
package com.zomato.chatsdk.chatuikit.helpers

import android.content.Context
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ChatWindowData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ShadowHolder
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightDataHolder
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import java.lang.ref.WeakReference

/**
 * contextRef is weak, so this helper does not keep the Context alive. adapter may be null, in
 * which case every query passes a null list.
 */
class SnippetAdapterHelper(
    val contextRef: WeakReference<Context>,
    val adapter: UniversalAdapter?
) : SnippetHelper.SnippetStyleProvider {

    /**
     * Only SnippetData items are returned; any other item type, or no item, gives null.
     */
    override fun getBackgroundData(position: Int): SnippetData? {
        return getListItemOrNull<UniversalRvData>(position, adapter?.items) as? SnippetData
    }

    /**
     * Each call returns a new margin provider. That provider reads the adapter on every query, so
     * margins track later changes to the item list.
     */
    override fun getMargins() = object : SnippetHelper.SnippetHelperItemType {
        // Branches are tried in order. A separator borrows its previous neighbour's left spacing,
        // or else its next neighbour's. An EmptySnippetData borrows only the previous one's. A
        // spacing holder uses its own, and anything else gets the femto spacing. Spacing is
        // reduced by the base dimension, so if base were 8 px, a leftSpacing of 32 px would give
        // 24.
        override fun getLeftMargin(position: Int): Int? {
            val currentItem = getListItemOrNull<UniversalRvData>(position, adapter?.items)
            val prevItem = getListItemOrNull<UniversalRvData>(position - 1, adapter?.items)
            val nextItem = getListItemOrNull<UniversalRvData>(position + 1, adapter?.items)
            return when {
                // This check comes before the own-spacing case, so a separator that is itself a
                // spacing holder still takes its neighbour's value.
                currentItem is SnippetConfigSeparatorType && prevItem is SpacingConfigurationHolder -> {
                    prevItem.leftSpacing - ChatUiKit.instance.getDimensionOffset(R.dimen.sushi_spacing_base)
                }
                currentItem is SnippetConfigSeparatorType && nextItem is SpacingConfigurationHolder -> {
                    nextItem.leftSpacing - ChatUiKit.instance.getDimensionOffset(R.dimen.sushi_spacing_base)
                }
                currentItem is EmptySnippetData && prevItem is SpacingConfigurationHolder -> {
                    prevItem.leftSpacing - ChatUiKit.instance.getDimensionOffset(R.dimen.sushi_spacing_base)
                }
                // Can go negative when the item's spacing is smaller than the base dimension.
                currentItem is SpacingConfigurationHolder -> {
                    currentItem.leftSpacing - ChatUiKit.instance.getDimensionOffset(R.dimen.sushi_spacing_base)
                }
                else -> {
                    ChatUiKit.instance.getDimensionOffset(R.dimen.sushi_spacing_femto)
                }
            }
        }

        // Always null, so this helper supplies no top margin.
        override fun getTopMargin(position: Int): Int? {
            return null
        }

        // Mirrors getLeftMargin branch for branch, reading rightSpacing instead of leftSpacing.
        override fun getRightMargin(position: Int): Int? {
            val currentItem = getListItemOrNull<UniversalRvData>(position, adapter?.items)
            val prevItem = getListItemOrNull<UniversalRvData>(position - 1, adapter?.items)
            val nextItem = getListItemOrNull<UniversalRvData>(position + 1, adapter?.items)
            return when {
                currentItem is SnippetConfigSeparatorType && prevItem is SpacingConfigurationHolder -> {
                    prevItem.rightSpacing - ChatUiKit.instance.getDimensionOffset(R.dimen.sushi_spacing_base)
                }
                currentItem is SnippetConfigSeparatorType && nextItem is SpacingConfigurationHolder -> {
                    nextItem.rightSpacing - ChatUiKit.instance.getDimensionOffset(R.dimen.sushi_spacing_base)
                }
                currentItem is EmptySnippetData && prevItem is SpacingConfigurationHolder -> {
                    prevItem.rightSpacing - ChatUiKit.instance.getDimensionOffset(R.dimen.sushi_spacing_base)
                }
                currentItem is SpacingConfigurationHolder -> {
                    currentItem.rightSpacing - ChatUiKit.instance.getDimensionOffset(R.dimen.sushi_spacing_base)
                }
                else -> {
                    ChatUiKit.instance.getDimensionOffset(R.dimen.sushi_spacing_femto)
                }
            }
        }

        override fun getBottomMargin(position: Int): Int? {
            val currentData: UniversalRvData? = getListItemOrNull(position, adapter?.items)
            val nextData: UniversalRvData? = getListItemOrNull(position + 1, adapter?.items)
            // `is ChatWindowData?` also matches null. The last item, which has no next item,
            // therefore gets size14 as well, just like an item followed by a ChatWindowData.
            return if (nextData is ChatWindowData?)
                ChatUiKit.instance.getDimensionOffset(R.dimen.size14)
            else {
                // Elvis binds tighter than the comparison, so a missing radius counts as 0f. For
                // example, a bottomRadius of 12f gives base spacing, while 0f or a non-holder
                // gives femto.
                if ((currentData is CornerRadiusHolder) &&
                    ((currentData as? CornerRadiusHolder)?.bottomRadius ?: 0f > 0f)) {
                    ChatUiKit.instance.getDimensionOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_base)
                } else ChatUiKit.instance.getDimensionOffset(R.dimen.sushi_spacing_femto)
            }
        }
    }

    /**
     * Returns the item itself when it implements DecorationSettings, otherwise null.
     */
    override fun getDecorationConfig(position: Int) =
        getListItemOrNull<UniversalRvData>(position, adapter?.items) as? DecorationSettings

    /**
     * Alignment comes from the item's highlight data; a null at any step gives null.
     */
    override fun getSeparatorPosition(position: Int) =
        (getListItemOrNull<UniversalRvData>(position, adapter?.items) as? HighlightDataHolder)?.highlightData?.highlightAlignment

    /**
     * Always null; radii are supplied only per side, through getTopRadius and getBottomRadius.
     */
    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getBottomRadius(position: Int): Float? {
        return (getListItemOrNull<UniversalRvData>(position, adapter?.items) as? CornerRadiusHolder)?.bottomRadius
    }

    /**
     * The labelled return makes let yield null when the context has been collected, so no colour
     * lookup happens without a Context.
     */
    override fun getSeparatorColor(position: Int): Int? {
        return (getListItemOrNull<UniversalRvData>(position, adapter?.items) as? HighlightDataHolder)?.highlightData?.highlightColor?.let {
            ViewUtils2.getColor(contextRef.get() ?: return@let null, it)
        }
    }

    override fun getTopRadius(position: Int): Float? {
        return (getListItemOrNull<UniversalRvData>(position, adapter?.items) as? CornerRadiusHolder)?.topRadius
    }

    /**
     * Same resolution as getSeparatorColor, applied to bgColor from a BgColorHolder item.
     */
    override fun getBackgroundColor(position: Int): Int? {
        return (getListItemOrNull<UniversalRvData>(position, adapter?.items) as? BgColorHolder)?.bgColor?.let {
            ViewUtils2.getColor(contextRef.get() ?: return@let null, it)
        }
    }

    /**
     * Separator and empty snippets always get a shadow. Other items need to be a ShadowHolder
     * whose shouldAddShadow is exactly true, so a null flag counts as no shadow.
     */
    override fun hasShadow(position: Int): Boolean {
        return when {
            getListItemOrNull<UniversalRvData>(position, adapter?.items) is SnippetConfigSeparatorType -> true
            getListItemOrNull<UniversalRvData>(position, adapter?.items) is EmptySnippetData -> true
            else -> (getListItemOrNull<UniversalRvData>(position, adapter?.items) as? ShadowHolder)?.shouldAddShadow == true
        }
    }
}
