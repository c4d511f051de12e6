/*
 * Handles the two clicks of AddRatingSnippetType3 by reading and changing the owner's bound data
 * and calling its updateChildren. Type 0 toggles the list and swaps the icon, and any other type
 * reveals all items. Each branch reports the icon or button it used to the tracking provider.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import android.view.View

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2

// clickType 0 toggles the list via the collapsible icon; any other value is the bottom button showing all items.
class AddRatingSnippetType3ClickListener(val owner: AddRatingSnippetType3, private val clickType: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(clickType)
        {
            0 -> {
                // A null isExpanded counts as collapsed, so the first click on a card without that
                // flag expands it.
                val isExpanded = owner.data?.isExpanded == true
                val imageView = owner.collapsibleIcon
                if (isExpanded) {
                    // Collapsing passes 0, which empties and hides the list rather than going back
                    // to collapsedItemCount.
                    owner.updateChildren(owner.data, 0)
                    owner.data?.isExpanded = false
                    ViewUtils2.setIconData(imageView, owner.data?.collapsedIcon)
                    AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(owner.data?.collapsedIcon)
                } else {
                    owner.updateChildren(owner.data,owner.data?.items?.size ?: 0)
                    owner.data?.isExpanded = true
                    ViewUtils2.setIconData(imageView, owner.data?.expandIcon)
                    AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(owner.data?.expandIcon)
                }
            }
            else -> {
                // Showing all items only goes one way here: the button is hidden and nothing in
                // this listener shows it again.
                AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(owner.data?.viewAllConfig?.bottomButton)
                owner.updateChildren(owner.data, owner.data?.items?.size ?: 0)
                owner.bottomButton.visibility =  View.GONE
            }
        }
    }

}
