/*
 * Runnable that performs one deferred action on an ExpandablePageLayout, chosen by the int mode
 * fixed at construction.
 */
package com.zomato.sushilib.organisms.stacks.page;

public final class PageRunnable implements Runnable {
    public final int mode;
    public final ExpandablePageLayout layout;

    public PageRunnable(ExpandablePageLayout _layout, int index) {
        this.mode = index;
        this.layout = _layout;
    }

    @Override
    public final void run() {
        ExpandablePageLayout pageLayout = this.layout;
        // Mode 0 updates the layout's controller. Any other mode runs the shared page animator on
        // this layout with false, and only while no page is active.
        switch (mode) {
            case 0: {
                ExpandablePageLayout.PageAnimator animator = ExpandablePageLayout.pageAnimator;
                pageLayout.controller.update();
                return;
            }
            default: {
                if (ExpandablePageLayout.activePage == null)
                    ExpandablePageLayout.PageAnimator.animate(ExpandablePageLayout.pageAnimator, pageLayout, false);
                return;
            }
        }
    }
}
