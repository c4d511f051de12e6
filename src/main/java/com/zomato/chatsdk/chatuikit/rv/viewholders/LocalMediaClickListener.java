/*
 * Click handler bound to one LocalMediaItemData for a LocalMediaViewHolder: mode 0 asks the
 * holder's listener to retry that item, and any other mode reports a tap on it.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders;

import android.view.View;

import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData;

public final class LocalMediaClickListener implements View.OnClickListener {

    public final LocalMediaViewHolder viewHolder;
    /**
     * Captured at construction and passed unchanged to the callback, rather than read from the
     * holder at click time.
     */
    public final LocalMediaItemData mediaData;
    public final int mode;

    public LocalMediaClickListener(LocalMediaViewHolder localMediaViewHolder, LocalMediaItemData localMediaItemData, int mode) {
        this.mode = mode;
        this.viewHolder = localMediaViewHolder;
        this.mediaData = localMediaItemData;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                // With no listener on the holder, the click is ignored.
                LocalMediaViewHolder.LocalMediaListener localMediaListener = this.viewHolder.getListener();
                if (localMediaListener != null) {
                    localMediaListener.onRetryClick(this.mediaData);
                    break;
                }
                break;
            default:
                LocalMediaViewHolder.LocalMediaListener localMediaListener2 = this.viewHolder.getListener();
                if (localMediaListener2 != null) {
                    localMediaListener2.onMediaClick(this.mediaData);
                    break;
                }
                break;
        }
    }
}
