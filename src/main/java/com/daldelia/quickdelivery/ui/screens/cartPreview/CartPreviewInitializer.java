/*
 * Supplies, on demand, one of two objects a cart preview fragment needs, picked by the id fixed at
 * construction. Each instance serves one fragment and one id, and as a Kotlin Function0 it can
 * serve as a lazy property's initializer.
 */
package com.daldelia.quickdelivery.ui.screens.cartPreview;

import androidx.lifecycle.ViewModelProvider;

import com.calvizo.base.core.viewmodel.factory.ViewModelFactory;
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel;
import com.google.android.exoplayer2.trackselection.MergedSuccessListenerSupplier;

import kotlin.jvm.functions.Function0;

public final class CartPreviewInitializer implements Function0 {
    public final int classId;
    public final CartPreviewFragment fragment;

    public CartPreviewInitializer(CartPreviewFragment cartPreviewFragment, int classId) {
        this.classId = classId;
        this.fragment = cartPreviewFragment;
    }

    @Override
    public final Object invoke() {
        CartPreviewFragment cartPreviewFragment = this.fragment;
        // classId 0 builds the page action manager; any other value builds the shared CwViewModel, so an
        // unknown id silently yields the view model.
        switch (this.classId) {
            case 0:
                return cartPreviewFragment.new CartPreviewActionManager();
            default:
                // ViewModelProvider keyed on this fragment returns the CwViewModel it already
                // holds, so the supplier given the fragment and 29 runs only while none is stored
                // yet.
                return new ViewModelProvider(cartPreviewFragment, new ViewModelFactory(CwViewModel.class, new MergedSuccessListenerSupplier(cartPreviewFragment, 29))).get(CwViewModel.class);
        }
    }
}
