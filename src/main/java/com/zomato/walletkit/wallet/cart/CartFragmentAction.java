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

/**
 * Fragment actions exposed as Kotlin lambdas: kind 0 builds a progress holder, 1 retries payment,
 * others open payment change.
 */
public final class CartFragmentAction implements Function0 {
    // Selects which fragment action this instance stands for
    public final int kind;
    public final ZWalletCartFragment fragment;

    public CartFragmentAction(ZWalletCartFragment zWalletCartFragment, int i) {
        this.kind = i;
        this.fragment = zWalletCartFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ZWalletCartFragment.Companion companion = ZWalletCartFragment.Companion;
                ZWalletCartFragment zWalletCartFragment = this.fragment;
                // All views are held weakly so the holder does not keep a destroyed fragment's
                // views alive.
                WeakReference weakReference = new WeakReference(zWalletCartFragment.getGenericCartButton());
                WeakReference weakReference2 = new WeakReference(zWalletCartFragment.getPayBillAnimContainer());
                View view = zWalletCartFragment.getPayBillAnimContainer();
                // When the animation container is absent, each child reference wraps null and the
                // holder must tolerate empty references.
                WeakReference weakReference3 = new WeakReference(view != null ? (ZTextView) view.findViewById(R.id.dineActionProgressTitle) : null);
                View view2 = zWalletCartFragment.getPayBillAnimContainer();
                WeakReference weakReference4 = new WeakReference(view2 != null ? (ZProgressBar) view2.findViewById(R.id.dineActionProgressBar) : null);
                View view3 = zWalletCartFragment.getPayBillAnimContainer();
                return new DineActionProgressHolder(weakReference3, weakReference4, new WeakReference(view3 != null ? (ZButton) view3.findViewById(R.id.dineActionProgressCancel) : null), weakReference, weakReference2);
            case 1:
                ZWalletCartFragment zWalletCartFragment2 = this.fragment;
                ZWalletBaseCartVM zWalletBaseCartVM = zWalletCartFragment2.getViewModel();
                // Retry and change-payment are silently skipped if the view model is not set yet.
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
