/*
 * Routes button taps in the wallet cart to the cart view model. The two constructors differ only
 * in argument order, and that order picks the branch: (ButtonData, fragment) sets kind 0 and
 * (fragment, ButtonData) sets kind 1. Both branches fetch the view model from the fragment at
 * click time and do nothing if it is null.
 */
package com.zomato.walletkit.wallet.cart;

import android.app.Activity;
import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class CartClickListener implements View.OnClickListener {
    // 0: button click action, 1: bottom button action
    public final int kind;
    public final ButtonData buttonData;
    public final ZWalletCartFragment fragment;

    @Override
    public final void onClick(View view) {
        ButtonData buttonData = this.buttonData;
        ZWalletCartFragment zWalletCartFragment = this.fragment;
        switch (this.kind) {
            case 0:
                ZWalletCartFragment.Companion companion = ZWalletCartFragment.Companion;
                // Kind 0 dereferences buttonData without a check, so it needs a non-null
                // ButtonData; a button with no click action is ignored.
                ActionItemData clickAction = buttonData.getClickAction();
                if (clickAction != null) {
                    ZWalletBaseCartVM zWalletBaseCartVM = zWalletCartFragment.getViewModel();
                    if (zWalletBaseCartVM != null) {
                        zWalletBaseCartVM.handleClickActions(clickAction);
                        return;
                    }
                    return;
                }
                return;
            default:
                ZWalletCartFragment.Companion companion2 = ZWalletCartFragment.Companion;
                // Kind 1 runs only while the fragment is attached and its activity is neither
                // finishing nor destroyed, so a tap that lands during teardown never reaches the
                // view model.
                if (zWalletCartFragment != null) {
                    if (!zWalletCartFragment.isAdded()) {
                        zWalletCartFragment = null;
                    }
                    if (zWalletCartFragment != null) {
                        Activity activity = zWalletCartFragment.getActivity();
                        if (activity != null) {
                            if (!activity.isFinishing() & !activity.isDestroyed()) {
                                ZWalletBaseCartVM zWalletBaseCartVM3 = zWalletCartFragment.getViewModel();
                                if (zWalletBaseCartVM3 != null) {
                                    // Unlike kind 0, a null ButtonData or a null click action is
                                    // still forwarded, as null.
                                    zWalletBaseCartVM3.handleBottomBottom(buttonData != null ? buttonData.getClickAction() : null);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public CartClickListener(ButtonData buttonData, ZWalletCartFragment zWalletCartFragment) {
        this.kind = 0;
        this.buttonData = buttonData;
        this.fragment = zWalletCartFragment;
    }

    public CartClickListener(ZWalletCartFragment zWalletCartFragment, ButtonData buttonData) {
        this.kind = 1;
        this.fragment = zWalletCartFragment;
        this.buttonData = buttonData;
    }
}
