/*
 * Wraps a ViewClickListener for a no-content view and forwards each click only while a network
 * connection is available. The check uses the no-content view's context and runs again on every
 * click.
 */
package com.calvizo.consumerappsdk.ui.nitroerroroverlay.nocontentview;

import android.view.View;

import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

public final class NoContentClickListener implements View.OnClickListener {
    public final int classId;
    public final NoContentView noContentView;
    public final ViewClickListener listener;

    public NoContentClickListener(NoContentView noContentView, ViewClickListener viewClickListener, int classId) {
        this.classId = classId;
        this.noContentView = noContentView;
        this.listener = viewClickListener;
    }

    @Override
    public final void onClick(View view) {
        ViewClickListener clickListener = this.listener;
        View contentView = this.noContentView;
        // Both classId branches behave the same.
        switch (this.classId) {
            case 0:
                // Only forward the click while the device is online.
                if (NetworkUtils.isNetworkAvailable(contentView.getContext()) && clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            default:
                // Offline clicks, or a null wrapped listener, are dropped silently. The clicked
                // view, not the no-content view, is passed on.
                if (NetworkUtils.isNetworkAvailable(contentView.getContext()) && clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
        }
    }
}
