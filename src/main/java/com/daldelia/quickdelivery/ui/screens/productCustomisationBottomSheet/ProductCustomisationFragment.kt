/*
 * Keeps the product customisation sheet in step with the store. After the first render it watches
 * the bundle's products when the request carries a bundle offer id, and otherwise the group's
 * remaining cart quantity. On each change it dismisses the parent dialog once nothing is left, or
 * else dispatches a refresh_page action. Both ids come from the body params of the fragment
 * model's api params.
 */
package com.daldelia.quickdelivery.ui.screens.productCustomisationBottomSheet

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.selectors.getBundleProducts
import com.calvizo.calvizoCommonsKit.utils.CartUtils
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.fragment.CwFragmentForDialog
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProductCustomisationFragment: CwFragmentForDialog() {
    companion object {}

    override fun setupObservers() {
        super.setupObservers()
        executeTaskOnPageRender {
            observeBundleProducts()
        }
    }

    /**
     * Follows the bundle's products in the store: the sheet closes once none are left, otherwise
     * the page reloads.
     */
    fun observeBundleProducts() {
            // repeatOnLifecycle cancels collection whenever the view drops below STARTED and
            // subscribes again each time it returns to STARTED.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Example: with a bundle offer id and an empty product list the parent sheet
                    // is dismissed. With no bundle id, a remaining quantity of 0 dismisses it
                    // while 3 triggers a refresh. remainingQuantity is null whenever a bundle id
                    // exists, so only one of the two values decides.
                    getDefaultPreferencesManager().subscribe(this@ProductCustomisationFragment) { state ->
                        (state as Map<String, Any>).getBundleProducts(getBundleOfferId()) to
                            (if (getBundleOfferId() == null) CartUtils.getGroupRemainingQuantity(getGroupId()) else null)
                    }.second.collectLatest { (products, remainingQuantity) ->
                        // Close the sheet once nothing is left, otherwise reload the page
                        if (getBundleOfferId()?.let { CommonUtils.isEmpty(products) } ?: (remainingQuantity == 0)) {
                            (this@ProductCustomisationFragment.parentFragment as? DialogFragment)?.dismiss()
                        } else {
                            handlePageActions(listOf(
                                ActionItemData("refresh_page")
                            ))
                        }
                    }
                }
            }
    }

    /**
     * With a bundle id, only bundle products whose groupId matches getGroupId count; without one,
     * the list is empty when the group's remaining quantity is 0.
     */
    override fun isItemListEmpty(): Boolean = getBundleOfferId()?.let { bundleId ->
        CommonUtils.isEmpty((getDefaultPreferencesManager().state as Map<String, Any>).getBundleProducts(bundleId)?.filter {
            it.groupId == getGroupId()
        })
    } ?: (CartUtils.getGroupRemainingQuantity(getGroupId()) == 0)

    fun getBundleOfferId() = fragmentModel.apiParams?.bodyParamsMap?.get("bundle_offer_id") as? String

    /**
     * The value must be stored as a Long; any other type or a missing key yields null before
     * narrowing to Int.
     */
    fun getGroupId() = (fragmentModel.apiParams?.bodyParamsMap?.get("group_id") as? Long)?.toInt()
}
