/*
 * Runnable tasks for the wallet cart fragment; kind chooses between tearing down the no-CVV flow
 * and closing after a successful payment.
 */
package com.zomato.walletkit.wallet.cart;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zomato.walletkit.R;

public final class CartNoCvvRunnable implements Runnable {
    // Selects which task this instance runs
    public final int kind;
    public final ZWalletCartFragment fragment;

    public CartNoCvvRunnable(ZWalletCartFragment zWalletCartFragment, int kind) {
        this.kind = kind;
        this.fragment = zWalletCartFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ZWalletCartFragment.Companion companion = ZWalletCartFragment.Companion;
                ZWalletCartFragment zWalletCartFragment = this.fragment;
                // Kind 0 works only while the fragment is attached and its activity is neither
                // finishing nor destroyed, so a task that runs after teardown does nothing.
                if (!zWalletCartFragment.isAdded()) {
                    zWalletCartFragment = null;
                }
                if (zWalletCartFragment != null) {
                    FragmentActivity activity = zWalletCartFragment.getActivity();
                    if (activity != null && !activity.isFinishing() & !activity.isDestroyed()) {
                        // The fragment is found by the tag "NoCvvFragment"; if none is found, the
                        // container keeps its visibility and nothing is removed.
                        Fragment noCvvFragment = activity.getSupportFragmentManager().findFragmentByTag("NoCvvFragment");
                        if (noCvvFragment != null) {
                            // The container is hidden first, so its area does not stay on screen
                            // while the removal transaction is still pending.
                            FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.no_cvv_flow_container);
                            if (frameLayout != null) {
                                frameLayout.setVisibility(View.GONE);
                            }
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            transaction.remove(noCvvFragment);
                            // commitAllowingStateLoss does not throw if the activity has already
                            // saved its state, though the removal may then be lost when the state
                            // is restored.
                            transaction.commitAllowingStateLoss();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // The default kind hides the success view, if present, before asking the fragment
                // to finish the activity with true.
                View view = this.fragment.getPaymentSuccessView();
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                this.fragment.finishActivity(true);
                return;
        }
    }
}
