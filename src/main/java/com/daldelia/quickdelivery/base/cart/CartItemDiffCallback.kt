/*
 * Tells the cart list's diffing which rows are the same item, whether their contents match, and
 * what change payload to send when they differ. Both lists are handed to BaseItemDiffCallback, and
 * these three overrides answer for each old/new pair. isSameItem mostly compares hashCode values
 * per type, and isSameContent compares identification ids or class names. computeChangePayload
 * either builds a nested diff over the child items of horizontal and grid containers, returns the
 * new item itself, or wraps offer-strip items in an animated update action, so diffing recurses
 * into containers.
 */
package com.daldelia.quickdelivery.base.cart

import com.calvizo.calvizoCommonsKit.base.rv.updater.BaseItemDiffCallback
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2.FoodProductCardUnboundedV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.MultipleOfferStripAction
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.MultipleOfferStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pillSnippetType2.PillSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.placeholderSnippetType1.PlaceholderSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.productCard.ProductCardTypeUnboundedData
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardBoundedHorizontal.ProductCardBoundedHorizontalData
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedV2.ProductCardUnboundedV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCancellationPolicy.OrderedListData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.CartItemProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2.BFooterSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2.SeparatorV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTotalSavings.TotalSavingsData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartItemDiffCallback(oldList: List<UniversalRvData>, newList: List<UniversalRvData>) :
    BaseItemDiffCallback<UniversalRvData>(oldItems = oldList, newItems = newList) {

    /**
     * Pairs of different types always reach the else branch and return false. For the types
     * compared by hashCode, a pair matches only when the hashes are equal, so any change that
     * alters the hash makes the rows count as different.
     */
    override fun isSameItem(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        return when {
            // Any two separators match whatever their contents.
            oldItem is SnippetConfigSeparatorType && newItem is SnippetConfigSeparatorType -> true
            oldItem is OrderedListData && newItem is OrderedListData -> oldItem.hashCode() == newItem.hashCode()
            // Placeholder pairs never match here.
            oldItem is PlaceholderSnippetType1Data && newItem is PlaceholderSnippetType1Data -> false
            oldItem is SeparatorV2Data && newItem is SeparatorV2Data -> oldItem.hashCode() == newItem.hashCode()

            oldItem is CrystalSnippetDataType6 && newItem is CrystalSnippetDataType6 -> oldItem.hashCode() == newItem.hashCode()

            oldItem is TotalSavingsData && newItem is TotalSavingsData -> oldItem.hashCode() == newItem.hashCode()

            oldItem is BillDetailItemData && newItem is BillDetailItemData -> oldItem.hashCode() == newItem.hashCode()
            oldItem is PillSnippetType2Data && newItem is PillSnippetType2Data -> oldItem.hashCode() == newItem.hashCode()

            oldItem is ProductCardTypeUnboundedData && newItem is ProductCardTypeUnboundedData -> oldItem.hashCode() == newItem.hashCode()
            oldItem is V3ImageTextSnippetDataType19 && newItem is V3ImageTextSnippetDataType19 -> oldItem.hashCode() == newItem.hashCode()


            else -> return oldItem is CartShipmentData && newItem is CartShipmentData && oldItem.hashCode() == newItem.hashCode()
        }
    }

    override fun isSameContent(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        // An id is null when the item is not an IdentificationDataHolder or has no identification
        // data, and two nulls compare equal, so two id-less items of the listed types count as the
        // same.
        val id1 = (oldItem as? IdentificationDataHolder)?.identificationData?.id
        val id2 = (newItem as? IdentificationDataHolder)?.identificationData?.id
        return when {
            // && binds tighter than ||, so each line tests one same-type pair. A mixed pair falls
            // to else, where different simple names give false. Unlisted types match on class name
            // alone, so two rows of the same class count as equal whatever their fields.
            oldItem is BaseContainerData && newItem is BaseContainerData
                    || oldItem is RewardCardSnippetData && newItem is RewardCardSnippetData
                    || oldItem is ProductCardBoundedHorizontalData && newItem is ProductCardBoundedHorizontalData
                    || oldItem is CartItemProductCardData && newItem is CartItemProductCardData
                    || oldItem is ProductCardUnboundedV2Data && newItem is ProductCardUnboundedV2Data
                    || oldItem is FoodProductCardUnboundedV2Data && newItem is FoodProductCardUnboundedV2Data
                    || oldItem is CartShipmentData && newItem is CartShipmentData
                    || oldItem is PlaceholderSnippetType1Data && newItem is PlaceholderSnippetType1Data
                    || oldItem is BFooterSnippetV2Data && newItem is BFooterSnippetV2Data
            -> id1 == id2

            else -> oldItem.javaClass.simpleName == newItem.javaClass.simpleName
        }
    }

    /**
     * A null result means no payload is sent for the pair.
     */
    override fun computeChangePayload(oldItem: UniversalRvData, newItem: UniversalRvData): Any? {
        return when {
            // The container's child lists are diffed by a fresh CartItemDiffCallback, so nested
            // containers recurse one level per nesting, and the snippet receives both that diff
            // and the new data.
            oldItem is BHorizontalContainerData && newItem is BHorizontalContainerData -> BaseContainerSnippet.SnippetPayload.DiffPayload(
                CartItemDiffCallback(oldItem.items, newItem.items), newItem
            )

            oldItem is GridContainerData && newItem is GridContainerData -> BaseContainerSnippet.SnippetPayload.DiffPayload(
                CartItemDiffCallback(oldItem.items, newItem.items), newItem
            )

            // These types use the new item itself as the change payload
            oldItem is ProductCardBoundedHorizontalData && newItem is ProductCardBoundedHorizontalData -> newItem
            // Returning newItem lets the bound view rebind straight from the fresh data.
            oldItem is BFooterSnippetV2Data && newItem is BFooterSnippetV2Data -> newItem
            oldItem is V3ImageTextSnippetDataType19 && newItem is V3ImageTextSnippetDataType19 -> newItem

            oldItem is CartItemProductCardData && newItem is CartItemProductCardData -> newItem
            oldItem is ProductCardUnboundedV2Data && newItem is ProductCardUnboundedV2Data -> newItem

            oldItem is FoodProductCardUnboundedV2Data && newItem is FoodProductCardUnboundedV2Data -> newItem

            oldItem is CartShipmentData && newItem is CartShipmentData -> newItem


            // The action carries only the new strip items, with its other three arguments passed
            // as null.
            oldItem is MultipleOfferStripSnippetData && newItem is MultipleOfferStripSnippetData ->
                newItem?.let { newData ->
                    MultipleOfferStripAction.UpdateDataWithAnimation(newData.items, null, null, null)
                }

            else -> null
        }
    }

}
