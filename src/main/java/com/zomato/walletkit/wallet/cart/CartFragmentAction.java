/*
 * Zero-argument callbacks for the wallet cart fragment, one of three chosen by kind. Kind 0 builds
 * a progress holder over the pay-bill animation views. Kind 1 retries the payment, and any other
 * kind starts the change-payment flow through the view model. The fragment is dereferenced in
 * every branch, so it must be non-null. The view-model branches do nothing when there is no view
 * model and still return Unit.
 */
package com.zomato.walletkit.wallet.cart;

import android.view.View;

import com.zomato.android.zcommons.anim.DineActionProgressHolder;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZProgressBar;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.walletkit.R;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CartFragmentAction implements Function0 {
    // Selects which fragment action this instance stands for
    public final int kind;
    public final ZWalletCartFragment fragment;

    public CartFragmentAction(ZWalletCartFragment zWalletCartFragment, int kind) {
        this.kind = kind;
        this.fragment = zWalletCartFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ZWalletCartFragment.Companion companion = ZWalletCartFragment.Companion;
                ZWalletCartFragment zWalletCartFragment = this.fragment;
                // All five views are wrapped in WeakReference, so the holder does not keep them
                // from being collected once the fragment's view is gone.
                WeakReference cartButtonRef = new WeakReference(zWalletCartFragment.getGenericCartButton());
                WeakReference animContainerRef = new WeakReference(zWalletCartFragment.getPayBillAnimContainer());
                View titleContainer = zWalletCartFragment.getPayBillAnimContainer();
                // The title, progress bar and cancel button are found by id inside the animation
                // container; if the container is null, each reference wraps null and no lookup is
                // tried.
                WeakReference titleRef = new WeakReference(titleContainer != null ? (ZTextView) titleContainer.findViewById(R.id.dineActionProgressTitle) : null);
                View progressContainer = zWalletCartFragment.getPayBillAnimContainer();
                WeakReference progressBarRef = new WeakReference(progressContainer != null ? (ZProgressBar) progressContainer.findViewById(R.id.dineActionProgressBar) : null);
                View cancelContainer = zWalletCartFragment.getPayBillAnimContainer();
                return new DineActionProgressHolder(titleRef, progressBarRef, new WeakReference(cancelContainer != null ? (ZButton) cancelContainer.findViewById(R.id.dineActionProgressCancel) : null), cartButtonRef, animContainerRef);
            case 1:
                ZWalletCartFragment zWalletCartFragment2 = this.fragment;
                ZWalletBaseCartVM zWalletBaseCartVM = zWalletCartFragment2.getViewModel();
                if (zWalletBaseCartVM != null) {
                    zWalletBaseCartVM.retryPayment();
                }
                return Unit.INSTANCE;
            default:
                ZWalletCartFragment zWalletCartFragment3 = this.fragment;
                ZWalletBaseCartVM zWalletBaseCartVM2 = zWalletCartFragment3.getViewModel();
                if (zWalletBaseCartVM2 != null) {
                    zWalletBaseCartVM2.onChangePaymentClicked();
                }
                return Unit.INSTANCE;
        }
    }
}
