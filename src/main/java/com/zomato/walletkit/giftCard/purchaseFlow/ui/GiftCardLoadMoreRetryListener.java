/*
 * Retry handler for a load-more row's overlay: on a retry click it hands the stored item to the
 * holder's provider through onLoadMoreRetry.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui;

import com.zomato.android.zcommons.overlay.BaseNitroOverlay;

public final class GiftCardLoadMoreRetryListener implements BaseNitroOverlay.OverlayClickInterface {

    public final int mode;
    public final GiftCardLoadMoreViewHolder holder;
    public final Object item;

    public GiftCardLoadMoreRetryListener(GiftCardLoadMoreViewHolder holder, Object item, int mode) {
        this.holder = holder;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public void onRetryClicked() {
        // Modes 0, 1 and any other value all send the same item to the same provider call.
        switch (mode) {
            case 0:
                holder.getProvider().onLoadMoreRetry(item);
                break;
            case 1:
            default:
                holder.getProvider().onLoadMoreRetry(item);
                break;
        }
    }
}
