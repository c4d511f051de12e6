/*
 * Routes a toolbar click to one of five callbacks on a shared ToolbarActionListener, chosen by the
 * type code fixed at construction.
 */
package com.calvizo.calvizoCommonsKit.ui.toolbar;

import android.view.View;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int type;
    public final ToolbarActionListener listener;

    public ToolbarClickListener(ToolbarActionListener toolbarActionListener, int type) {
        this.type = type;
        this.listener = toolbarActionListener;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 3 map to right icon, left icon, right title and right Lottie; every other
        // value, negative ones included, falls to onRightIcon2Click. The clicked View is ignored.
        switch (this.type) {
            case 0:
                this.listener.onRightIconClick();
                return;
            case 1:
                this.listener.onLeftIconClick();
                return;
            case 2:
                this.listener.onRightTitleClick();
                return;
            case 3:
                this.listener.onRightLottieClick();
                return;
            default:
                this.listener.onRightIcon2Click();
                return;
        }
    }
}
