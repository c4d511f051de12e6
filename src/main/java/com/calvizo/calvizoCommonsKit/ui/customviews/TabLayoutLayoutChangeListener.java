package com.calvizo.calvizoCommonsKit.ui.customviews;

import android.view.View;

/**
 * Keeps a tab's anchor bounds in step with the given view's layout.
 */
public final class TabLayoutLayoutChangeListener implements View.OnLayoutChangeListener {
    public final BTabLayout.TabView tabLayout;
    public final View view;

    public TabLayoutLayoutChangeListener(BTabLayout.TabView tabView, View view2) {
        this.tabLayout = tabView;
        this.view = view2;
    }

    @Override
    public final void onLayoutChange(View view2, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // 0 is View.VISIBLE; bounds are only updated while the view is visible, so hidden or gone
        // views never move the anchor.
        if (this.view.getVisibility() == 0) {
            this.tabLayout.updateAnchorBounds(this.view);
        }
    }
}
