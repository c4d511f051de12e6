package com.daldelia.quickdelivery.ui.screens.productCustomisationBottomSheet;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.r;

import com.calvizo.calvizoCommonsKit.cart.CartManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.d0;

public final class ProductCustomisationSetupAction implements Function0 {
    public final ProductCustomisationFragment fragment;

    public ProductCustomisationSetupAction(ProductCustomisationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ProductCustomisationFragment.Companion companion = ProductCustomisationFragment.Companion;
        ProductCustomisationFragment productCustomisationFragment = this.fragment;
        // With a bundle offer id the work runs as a coroutine in the fragment's lifecycle scope;
        // cart item changes are then never observed here.
        if (productCustomisationFragment.getBundleOfferId() != null) {
            d0.n(r.a(productCustomisationFragment), null, null, new ProductCustomisationFragment$setupObservers$1$1$1(productCustomisationFragment, null), 3);
        } else {
            CartManager.INSTANCE.getClass();
            LiveData liveData = CartManager.cartItems;
            ProductCustomisationLambda productCustomisationLambda = new ProductCustomisationLambda(productCustomisationFragment, 0);
            // Observing with the fragment as owner ties the cart subscription to its lifecycle, so
            // it stops when the fragment is destroyed.
            liveData.observe(productCustomisationFragment, new ProductCustomisationFragment.FunctionObserver(productCustomisationLambda));
        }
        return Unit.INSTANCE;
    }
}
