/*
 * Decides, for the shared diff base class, whether old and new recycler view items are the same
 * item and whether their content is unchanged. Identity is judged only by the item's concrete
 * class name. Content is judged per snippet type: most types compare hash codes, the cart strips
 * compare references, and the multiple offer strip always matches. Any pair whose type has no
 * branch is always reported as changed.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.utils

import com.calvizo.calvizoCommonsKit.base.rv.updater.BaseItemDiffCallback
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet3d.ButtonWithLoader3DSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripDataV3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.fabSnippet.FabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.MultipleOfferStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet.ProductBundlePreviewData
import com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet.ScrollToTopSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarData
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2.TabSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.ProductAtcStripTypeData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class UniversalRvDiffCallback(
    oldList: List<UniversalRvData>,
    newList: List<UniversalRvData>
) : BaseItemDiffCallback<UniversalRvData>(oldList, newList) {

    override fun isSameItem(
        oldItem: UniversalRvData,
        newItem: UniversalRvData
    ): Boolean {
        // Compares simple names only, so any two FabSnippetData instances count as the same item
        // whatever their fields hold. Two classes with the same simple name in different packages
        // also match.
        return oldItem.javaClass.simpleName == newItem.javaClass.simpleName
    }

    override fun isSameContent(
        oldItem: UniversalRvData,
        newItem: UniversalRvData
    ): Boolean {

        // A branch runs only when both items are of its type. A pair of two different types falls
        // through to else and is reported as changed.
        return when {
            oldItem is FabSnippetData && newItem is FabSnippetData -> {
                // Equal hash codes are taken as unchanged content. Two different objects whose
                // hashes collide would also pass.
                oldItem.hashCode() == newItem.hashCode()
            }
            oldItem is MultipleOfferStripSnippetData && newItem is MultipleOfferStripSnippetData -> {
                // Always reports unchanged content, so this check never marks an offer strip as
                // updated.
                true
            }

            oldItem is TabSnippetType2Data && newItem is TabSnippetType2Data -> {
                oldItem.hashCode() == newItem.hashCode()
            }
            oldItem is TabSnippetType3Data && newItem is TabSnippetType3Data -> {
                oldItem.hashCode() == newItem.hashCode()
            }
            oldItem is CartStripDataV3Data && newItem is CartStripDataV3Data -> {
                // Uses reference identity, so only the very same instance counts as unchanged. An
                // equal copy is reported as changed.
                oldItem === newItem
            }
            oldItem is CartStrip3DData && newItem is CartStrip3DData -> {
                oldItem === newItem
            }
            oldItem is BHorizontalContainerData && newItem is BHorizontalContainerData -> {
                // Looks only at the hash of items, so changes to any other field of the container
                // go unnoticed here.
                oldItem.items.hashCode() == newItem.items.hashCode()
            }
            oldItem is ScrollToTopSnippetData && newItem is ScrollToTopSnippetData -> {
                oldItem.hashCode() == newItem.hashCode()
            }
            oldItem is ButtonWithLoaderSnippetData && newItem is ButtonWithLoaderSnippetData -> {
                oldItem.hashCode() == newItem.hashCode()
            }
            oldItem is ProductAtcStripTypeData && newItem is ProductAtcStripTypeData -> {
                oldItem.hashCode() == newItem.hashCode()
            }
            oldItem is ProductAtcStripType3DData && newItem is ProductAtcStripType3DData -> {
                oldItem.hashCode() == newItem.hashCode()
            }
            oldItem is QdSearchBarData && newItem is QdSearchBarData -> {
                oldItem.hashCode() == newItem.hashCode()
            }
            oldItem is ProductBundlePreviewData && newItem is ProductBundlePreviewData -> {
                oldItem.hashCode() == newItem.hashCode()
            }
            oldItem is ButtonWithLoader3DSnippetData && newItem is ButtonWithLoader3DSnippetData -> {
                oldItem.hashCode() == newItem.hashCode()
            }
            else -> {
                // Reached by every type without its own branch, so even the identical instance is
                // reported as changed.
                false
            }
        }
    }
}
