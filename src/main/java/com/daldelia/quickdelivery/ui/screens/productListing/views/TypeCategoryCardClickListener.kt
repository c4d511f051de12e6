/*
 * Handles a tap on a category card in the filter sheet. It clears and unfocuses the search bar and
 * hides the keyboard. If the card has a click action, it runs that action through the commons kit
 * callback, marks the card's id as selected in the left list and refreshes the left section.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetDataTypeCategoryCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetTypeCategoryCard
import com.daldelia.quickdelivery.base.rv.updater.CategoryItemDataUpdater
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.commons.helpers.KeyboardPaddingHelper

class TypeCategoryCardClickListener(
    private val sheet: FiltersBottomSheet
) : ImageTextSnippetTypeCategoryCard.OnTypeCategoryCardClickListener {
    override fun onTypeCategoryCardClicked(data: ImageTextSnippetDataTypeCategoryCard?) {
        sheet.binding.searchBar.text = ""
        sheet.binding.searchBar.setEditTextFocus(false)
        KeyboardPaddingHelper.hideKeyboardForView(sheet.context, sheet.binding.root)

        // A card with null data or no click action only resets the search, and the selection stays
        // unchanged.
        data?.clickAction?.let {
            CommonsKitConfig.calvizoCommonsKitCallback.performActions(
                sheet.requireContext(),
                listOf(it)
            )

            CategoryItemDataUpdater(selectedId = data.identificationData?.id).updateAdapter(sheet.leftSectionAdapter)
            sheet.updateLeftSectionUI()
        }
    }
}
