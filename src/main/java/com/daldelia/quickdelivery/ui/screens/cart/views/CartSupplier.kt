/*
 * Builds or performs, according to a fixed index, one of the things a CartFragment needs. These
 * are its helper handlers, a full-size container view, a Flow of the current cart container, its
 * start-up model read from arguments, and its CartViewModel. Some indices instead run page or
 * reload actions on the view model. Every result is returned as Any?, so the caller must cast it
 * to the type its index produces. Indices 6 and above 9 return Unit, and index 4 returns the added
 * view or null.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import android.os.Build
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Supplier
import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FinishCart
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.service.store.cart.selectors.getCartState
import com.daldelia.quickdelivery.ui.screens.cart.CartViewModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.flow.Flow

/**
 * Nothing is cached here, so each call evaluates its branch again.
 */
class CartSupplier(val fragment: CartFragment, val index: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (index) {
            0 -> fragment.CartInteractionProvider()
            1 -> fragment.getIntentResultHandlers()
            2 -> fragment.CartStatusHandler()
            3 -> CartFragment.ShareIconLottieListener()
            4 -> {
                // If the fragment has no context, this returns null and adds no view. Otherwise
                // each call adds another container to contentContainer.
                fragment.run {
                    // Full-size container for the no-CVV payment flow, added to the page content
                    context?.let { ctx ->
                        FrameLayout(ctx).apply {
                            layoutParams = ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.MATCH_PARENT,
                                ConstraintLayout.LayoutParams.MATCH_PARENT
                            )
                            elevation = ResourceUtils.getDimension3(R.dimen.dimen_10)
                            fitsSystemWindows = false
                            id = R.id.no_cvv_flow_container
                        }.also {
                            binding.contentContainer.addView(it)
                        }
                    }
                }
            }
            // The redux cart's container for the current cart source, as CartFragment's
            // cartContainerFlow selects it.
            5 -> getDefaultPreferencesManager().subscribe(
                fragment.requireActivity()
            ) { state ->
                state.getCartState().let { cartState -> cartState.cartContainerMap[cartState.currentCartSource] }
            }.second as Flow<*>
            6 -> {
                // When the view model has no onDbUpdateActions, a single "finish_cart" action with
                // a default FinishCart is handled instead.
                fragment.handlePageActions(fragment.viewModel.onDbUpdateActions
                    ?: listOf(ActionItemData("finish_cart", FinishCart())))
                // This makes the branch return Unit rather than whatever handlePageActions
                // returns.
                Unit
            }
            7 -> {
                val arguments = fragment.arguments
                val model = if (arguments != null) {
                    // On API 33 and up, the typed getSerializable overload is used; older versions
                    // cast with as?, so a value of another type becomes null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments.getSerializable("fragment_data", CartFragment.CartFragmentModel::class.java)
                    } else {
                        arguments.getSerializable("fragment_data") as? CartFragment.CartFragmentModel
                    }
                } else {
                    null
                }
                // Missing arguments, a missing key or a value of the wrong type all fall back to a
                // default CartFragmentModel.
                model ?: CartFragment.CartFragmentModel()
            }
            8 -> fragment.CartActionHandler()
            // Because the provider is scoped to the fragment, the same CartViewModel comes back
            // for as long as the fragment's store lives. The factory runs only when none exists
            // yet, and its product is cast to CartViewModel.
            9 -> ViewModelProvider(
                fragment,
                ViewModelFactory(
                    CartViewModel::class.java,
                    CartViewModelFactory(fragment).let { factory ->
                        Supplier { factory.get() as CartViewModel }
                    }
                )
            ).get(CartViewModel::class.java)
            else -> {
                // This handles every index not listed, including negative ones.
                fragment.viewModel.triggerReloadCartActions()
                Unit
            }
        }
    }

}
