/*
 * Adapts a SelectMediaResultHandler to a View.OnClickListener by passing each click and its view
 * straight to that handler.
 */
package com.zomato.android.zcommons.nocontentview;

import android.view.View;

import com.zomato.android.zmediakit.photos.photos.view.SelectMediaResultHandler;

public final class NoContentViewClickListener implements View.OnClickListener {
    public final SelectMediaResultHandler clickDelegate;

    public NoContentViewClickListener(SelectMediaResultHandler selectMediaResultHandler) {
        this.clickDelegate = selectMediaResultHandler;
    }

    @Override
    public final void onClick(View view) {
        // The handler is used without a null check, so it must be set at construction.
        this.clickDelegate.onClick(view);
    }
}
