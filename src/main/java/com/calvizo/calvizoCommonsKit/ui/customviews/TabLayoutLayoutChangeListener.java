package com.calvizo.calvizoCommonsKit.ui.customviews;

import android.view.View;

/**
 * Keeps a tab's anchor bounds in step with the given view's layout.
 */
public final class TabLayoutLayoutChangeListener implements View.OnLayoutChangeListener {
    public final BTabLayout.TabView tabLayout;
    public final View view;

    public TabLayoutLayoutChangeListener(BTabLayout.TabView tabView, View view) {
        this.tabLayout = tabView;
        this.view = view;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Bounds are only updated while the view is visible, so hidden or gone
        // views never move the anchor.
        if (this.view.getVisibility() == View.VISIBLE) {
            this.tabLayout.updateAnchorBounds(this.view);
        }
    }
}
