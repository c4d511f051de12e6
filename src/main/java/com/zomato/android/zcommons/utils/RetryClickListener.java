/*
 * A retry handler for the overlay. When retry is tapped, it passes the stored item to the provider
 * of the load-more holder.
 */
package com.zomato.android.zcommons.utils;

import com.zomato.android.zcommons.overlay.BaseNitroOverlay;

public final class RetryClickListener implements BaseNitroOverlay.OverlayClickInterface {
    public final int type;
    public final Object item;
    public final CommonsLoadMoreViewHolder holder;

    public RetryClickListener(CommonsLoadMoreViewHolder holder, Object item, int type) {
        this.type = type;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onRetryClicked() {
        // Type 0 and every other type make the same call. The provider is looked up on the holder
        // when the tap happens, not when the listener is built.
        switch (this.type) {
            case 0:
                this.holder.getProvider().onRetryClicked(this.item);
                return;
            default:
                this.holder.getProvider().onRetryClicked(this.item);
                return;
        }
    }
}
