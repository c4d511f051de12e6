/*
 * Reacts to back stack changes in one of three ways, chosen by kind. For a fragment manager, it
 * marks the top fragment with a view as important for accessibility and hides every other
 * fragment's view tree. For the product search screen, it restores the search bar's elevation,
 * visibility and shadow once no listing fragment is left. Otherwise it hands the change to the
 * gift card activity.
 */
package com.calvizo.base.core.extensions

import android.view.View
import androidx.fragment.app.FragmentManager
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.screens.search.views.ProductSearchFragment
import com.daldelia.quickdelivery.ui.screens.search.views.SearchListingFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.walletkit.giftCard.purchaseFlow.ui.PurchaseGiftCardActivity

// kind 0: target is a FragmentManager, 1: a ProductSearchFragment, otherwise a PurchaseGiftCardActivity.
class BackStackChangeListener(val target: Any, val kind: Int) : FragmentManager.OnBackStackChangedListener {

    /**
     * Each branch casts target to the type its kind expects; a mismatched pair fails with
     * ClassCastException.
     */
    override fun onBackStackChanged() {
        when (kind) {
            0 -> {
                val manager = target as FragmentManager
                // Only the topmost fragment with a view stays visible to accessibility services.
                val visibleFragment = manager.fragments.lastOrNull { it.view != null }
                for (fragment in manager.fragments) {
                    if (fragment == visibleFragment) {
                        fragment.view?.importantForAccessibility = 1
                    } else {
                        // 4 hides the view and its descendants from accessibility; the 1 above
                        // marks it important.
                        fragment.view?.importantForAccessibility = 4
                    }
                }
            }
            1 -> {
                val searchFragment = target as ProductSearchFragment
                val fragmentManager = searchFragment.childFragmentManager
                if (fragmentManager.fragments.none { it is SearchListingFragment }) {
                    val searchBar: View = searchFragment.binding.flSearchBar
                    searchBar.elevation = ResourceUtils.getDimension3(R.dimen.sushi_spacing_femto)
                    searchFragment.searchViewModel.visibilityLiveData.setValue(true)
                    searchFragment.updateSearchBarShadow(true)
                }
            }
            else -> (target as PurchaseGiftCardActivity).updateBackStack()
        }
    }
}
