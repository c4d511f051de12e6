/*
 * Sets up cart-related observation for a product customisation fragment when invoked and returns
 * Unit, so it can be passed where a Kotlin no-argument lambda is expected. Bundle-offer screens
 * delegate to the fragment's own bundle observer; all others watch the shared cart items.
 */
package com.daldelia.quickdelivery.ui.screens.productCustomisationBottomSheet;

import androidx.lifecycle.LiveData;

import com.calvizo.calvizoCommonsKit.cart.CartManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.FunctionObserver;

public final class ProductCustomisationSetupAction implements Function0 {
    public final ProductCustomisationFragment fragment;

    public ProductCustomisationSetupAction(ProductCustomisationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ProductCustomisationFragment productCustomisationFragment = this.fragment;
        if (productCustomisationFragment.getBundleOfferId() != null) {
            productCustomisationFragment.observeBundleProducts();
        } else {
            LiveData liveData = CartManager.INSTANCE.getCartItems();
            ProductCustomisationLambda productCustomisationLambda = new ProductCustomisationLambda(productCustomisationFragment, 0);
            // Passing the fragment as the LiveData owner ties delivery of cart updates to its
            // lifecycle.
            liveData.observe(productCustomisationFragment, new FunctionObserver(productCustomisationLambda));
        }
        return Unit.INSTANCE;
    }
}
