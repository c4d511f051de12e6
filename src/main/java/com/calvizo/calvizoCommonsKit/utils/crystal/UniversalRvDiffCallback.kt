/*
 * Decides, for a diff of two UniversalRvData lists, which old and new items are the same entry,
 * whether their contents match, and what payload a changed view pager gets. isSameItem walks pairs
 * of the same type in a fixed order, and each pair uses its own keys. Any pair that matches none
 * of the branches is a different item. isSameContent then compares class and equality.
 * computeChangePayload builds a nested callback of this same class over the pager's child lists,
 * so children follow the same rules.
 */
package com.calvizo.calvizoCommonsKit.utils.crystal

import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.base.data.RiderTipSnippetData
import com.calvizo.calvizoCommonsKit.base.rv.updater.BaseItemDiffCallback
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPagerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2.CrystalMapSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2.CarouselAdapter
import com.calvizo.calvizoCommonsKit.ui.snippets.watermark.WatermarkSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Data
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37

/**
 * The base class holds both lists. The class is also built inside computeChangePayload for nested
 * pager items, so it diffs child lists as well as top-level ones.
 */
class UniversalRvDiffCallback(
    oldItems: List<UniversalRvData>,
    newItems: List<UniversalRvData>
) : BaseItemDiffCallback<UniversalRvData>(oldItems, newItems) {

    /**
     * The first branch that returns decides the result. Branches with an inner if do not return
     * false when their keys differ. They fall through to the later checks and, failing those,
     * reach the final false.
     */
    override fun isSameItem(
        oldItem: UniversalRvData,
        newItem: UniversalRvData
    ): Boolean {
        if (
            oldItem is BHorizontalContainerData &&
            newItem is BHorizontalContainerData
        ) {
            // Horizontal containers are always treated as the same item
            return true
        }

        // A rider tip matches only when the title, the subtitle, the background image and the left
        // image all agree. Null on both sides counts as equal for each of these keys.
        if (oldItem is RiderTipSnippetData && newItem is RiderTipSnippetData) {
            if (oldItem.title?.text == newItem.title?.text &&
                    oldItem.subtitle?.text == newItem.subtitle?.text &&
                    oldItem.bgImage?.url == newItem.bgImage?.url &&
                    oldItem.leftImage?.url == newItem.leftImage?.url
            ) {
                return true
            }
        }

        // This is checked before the typed snippets below. Any pair implementing the separator
        // type is therefore decided by its type value alone, even if it also belongs to one of
        // those classes.
        if (oldItem is SnippetConfigSeparatorType &&
            newItem is SnippetConfigSeparatorType
        ) {
            return oldItem.type == newItem.type
        }

        // The bottom message title and the showMessageContainer flag are part of the key. Toggling
        // the message makes the pair count as different items, not as changed content.
        if (oldItem is CrystalSnippetDataType6 && newItem is CrystalSnippetDataType6) {
            return oldItem.title?.text == newItem.title?.text &&
                    oldItem.subtitle?.text == newItem.subtitle?.text &&
                    oldItem.leftImage?.url == newItem.leftImage?.url &&
                    oldItem.leftFooterImage?.url == newItem.leftFooterImage?.url &&
                    oldItem.bottomMessageContainer?.title?.text == newItem.bottomMessageContainer?.title?.text &&
                    oldItem.showMessageContainer == newItem.showMessageContainer
        }

        // Map data is compared by hashCode, so equal hashes count as a match. Null map data on
        // both sides also matches.
        if (oldItem is CrystalMapSnippetV2Data && newItem is CrystalMapSnippetV2Data) {
            return oldItem.title?.text == newItem.title?.text &&
                    oldItem.subtitle?.text == newItem.subtitle?.text &&
                    oldItem.button?.text == newItem.button?.text &&
                    oldItem.header?.title?.text == newItem.header?.title?.text &&
                    oldItem.footer?.title?.text == newItem.footer?.title?.text &&
                    oldItem.showFooter == newItem.showFooter &&
                    oldItem.mapData?.hashCode() == newItem.mapData?.hashCode()
        }

        // Uses the same seven keys as the V2 map branch above.
        if (oldItem is CrystalMapSnippetData && newItem is CrystalMapSnippetData) {
            return oldItem.title?.text == newItem.title?.text &&
                    oldItem.subtitle?.text == newItem.subtitle?.text &&
                    oldItem.button?.text == newItem.button?.text &&
                    oldItem.header?.title?.text == newItem.header?.title?.text &&
                    oldItem.footer?.title?.text == newItem.footer?.title?.text &&
                    oldItem.showFooter == newItem.showFooter &&
                    oldItem.mapData?.hashCode() == newItem.mapData?.hashCode()
        }

        // Each key treats null on both sides as equal, so two items with no title, no image and no
        // button match.
        if (oldItem is V2ImageTextSnippetDataType37 && newItem is V2ImageTextSnippetDataType37) {
            return oldItem.titleData?.text == newItem.titleData?.text &&
                    oldItem.imageData?.url == newItem.imageData?.url &&
                    oldItem.rightButton?.text == newItem.rightButton?.text
        }

        // Any two delivery instruction items match whatever their data, so their changes appear
        // only as content differences.
        if (oldItem is CartDeliveryInstructionData && newItem is CartDeliveryInstructionData) {
            return true
        }

        if (oldItem is WatermarkSnippetData && newItem is WatermarkSnippetData) {
            return true
        }

        // The right button's disabled flag is part of the key. Enabling that button changes the
        // item's identity, not only its content.
        if (oldItem is CrystalSnippetDataType2 && newItem is CrystalSnippetDataType2) {
            if (oldItem.title?.text == newItem.title?.text &&
                    oldItem.subtitle?.text == newItem.subtitle?.text &&
                    oldItem.middleButton?.text == newItem.middleButton?.text &&
                    oldItem.rightButton?.text == newItem.rightButton?.text &&
                    oldItem.rightButton?.isActionDisabled == newItem.rightButton?.isActionDisabled
            ) {
                return true
            }
        }

        // Type 13 is identified by its image URL alone, so text changes keep it the same item.
        if (oldItem is ImageTextSnippetDataType13 && newItem is ImageTextSnippetDataType13) {
            if (oldItem.imageData?.url == newItem.imageData?.url) {
                return true
            }
        }

        if (oldItem is GridContainerData && newItem is GridContainerData) {
            return true
        }

        // Order rating is keyed by title text only.
        if (oldItem is OrderRatingData && newItem is OrderRatingData) {
            if (oldItem.titleData?.text == newItem.titleData?.text) {
                return true
            }
        }

        // Identity for this type is left to isSameAs on the data class.
        if (oldItem is CrystalVerticalTextImageSnippetData &&
            newItem is CrystalVerticalTextImageSnippetData &&
            oldItem.isSameAs(newItem)
        ) {
            return true
        }

        // Type 30 pairs match only when the old item has a timer. The new item's timer is not
        // checked.
        if (oldItem is ZV3ImageTextSnippetType30Data && newItem is ZV3ImageTextSnippetType30Data && oldItem.timer != null) {
            return true
        }

        return false
    }

    /**
     * Contents count as the same only when the runtime classes match and the items are equal, so
     * a matched pair whose data changed is rebound.
     */
    override fun isSameContent(
        oldItem: UniversalRvData,
        newItem: UniversalRvData
    ): Boolean {
        // Class names are compared before equals. For example, two separator items of different
        // classes with the same type pass isSameItem but fail here.
        return newItem::class.java.name == oldItem::class.java.name && oldItem == newItem
    }

    /**
     * Only view pager pairs get a payload. Every other pair returns null.
     */
    override fun computeChangePayload(
        oldItem: UniversalRvData,
        newItem: UniversalRvData
    ): Any? {
        if (oldItem is BViewPagerData && newItem is BViewPagerData) {
            // Different fallbacks so that two missing ids never match
            val oldViewPagerDataId = oldItem.identificationData?.id ?: "-1"
            val newViewPagerDataId = newItem.identificationData?.id  ?: "-2"
            // Ids "a" and "a" give a DataUpdatePayload holding a nested diff of the child items.
            // Ids "a" and "b", or both ids missing ("-1" against "-2"), give the new item itself
            // as the payload.
            return if (oldViewPagerDataId == newViewPagerDataId) {
                CarouselAdapter.CarouselPayload.DataUpdatePayload(
                    UniversalRvDiffCallback(oldItem.items, newItem.items),
                    newItem
                )
            } else {
                newItem
            }
        }
        return null
    }

}
