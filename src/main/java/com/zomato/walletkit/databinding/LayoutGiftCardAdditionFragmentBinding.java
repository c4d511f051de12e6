package com.zomato.walletkit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout_gift_card_addition_fragment, the gift card claim page. The page checks
 * that each of its views is present before it builds this binding and then looks the views up
 * itself, so the binding holds only the root.
 */
public final class LayoutGiftCardAdditionFragmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public LayoutGiftCardAdditionFragmentBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
