package com.daldelia.quickdelivery.ui.screens.cartPreview;

import androidx.lifecycle.ViewModelProvider;

import com.calvizo.base.core.viewmodel.factory.ViewModelFactory;
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel;
import com.google.android.exoplayer2.trackselection.e_2;

import kotlin.jvm.functions.Function0;

/**
 * One Function0 serving several lazy properties of the fragment; classId picks which value is
 * built.
 */
public final class CartPreviewInitializer implements Function0 {
    public final int classId;
    public final CartPreviewFragment fragment;

    public CartPreviewInitializer(CartPreviewFragment cartPreviewFragment, int i) {
        this.classId = i;
        this.fragment = cartPreviewFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CartPreviewFragment cartPreviewFragment = this.fragment;
        // classId 0 builds the page action manager; any other value builds the shared CwViewModel, so an
        // unknown id silently yields the view model.
        switch (this.classId) {
            case 0:
                CartPreviewFragment.Companion companion = CartPreviewFragment.Companion;
                return cartPreviewFragment.new CartPreviewActionManager();
            default:
                CartPreviewFragment.Companion companion2 = CartPreviewFragment.Companion;
                // ViewModelProvider scoped to the fragment returns the existing instance after the
                // first call, so the factory lambda runs only once per fragment scope.
                return (CwViewModel) new ViewModelProvider(cartPreviewFragment, new ViewModelFactory(CwViewModel.class, new e_2(cartPreviewFragment, 29))).get(CwViewModel.class);
        }
    }
}
