/*
 * Retry handler for a load-more overlay: on a retry click it passes the data stored at
 * construction to the holder's provider through onLoadMoreRetry. Both mode branches do the same
 * thing.
 */
package com.zomato.walletkit.wallet.utils;

import com.zomato.android.zcommons.overlay.BaseNitroOverlay;

public final class LoadMoreRetryListener implements BaseNitroOverlay.OverlayClickInterface {

    public final int mode;
    public final Object data;
    public final ZWalletLoadMoreViewHolder holder;

    public LoadMoreRetryListener(ZWalletLoadMoreViewHolder zWalletLoadMoreViewHolder, Object data, int mode) {
        this.mode = mode;
        this.holder = zWalletLoadMoreViewHolder;
        this.data = data;
    }

    @Override
    public final void onRetryClicked() {
        switch (this.mode) {
            case 0:
                // The provider is looked up on each click instead of being captured, so the
                // holder's current provider handles the retry.
                this.holder.getProvider().onLoadMoreRetry(this.data);
                return;
            default:
                this.holder.getProvider().onLoadMoreRetry(this.data);
                return;
        }
    }
}
