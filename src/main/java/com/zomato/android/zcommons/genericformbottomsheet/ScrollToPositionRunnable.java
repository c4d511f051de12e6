/*
 * A deferred smooth scroll of a form bottom sheet's list to a fixed adapter position, posted to
 * run later. classId 0 scrolls with no lifecycle checks. Any other id first checks that the sheet
 * is still added and its activity is neither finishing nor destroyed. In every branch the scroll
 * goes through the RecyclerView's layout manager and is skipped when there is none.
 */
package com.zomato.android.zcommons.genericformbottomsheet;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToPositionRunnable implements Runnable {
    public final int classId;
    public final GenericFormBottomSheet sheet;
    /**
     * Adapter position to bring into view. For example, 5 asks the layout manager to animate until
     * item 5 is on screen.
     */
    public final int position;

    public ScrollToPositionRunnable(GenericFormBottomSheet genericFormBottomSheet, int position, int classId) {
        this.classId = classId;
        this.sheet = genericFormBottomSheet;
        this.position = position;
    }

    @Override
    public final void run() {
        int position = this.position;
        GenericFormBottomSheet sheet = this.sheet;
        switch (this.classId) {
            // No guards here: the sheet must be non-null and its RecyclerView reachable when this
            // runs, or the call on sheet throws.
            case 0:
                GenericFormBottomSheet.Companion companion = GenericFormBottomSheet.Companion;
                RecyclerView.LayoutManager layoutManager = sheet.getRecyclerView().getLayoutManager();
                if (layoutManager != null) {
                    // The null argument is the RecyclerView.State parameter of the layout
                    // manager's smoothScrollToPosition, given the recycler view and the target
                    // position.
                    layoutManager.smoothScrollToPosition(sheet.getRecyclerView(), null, position);
                    return;
                }
                return;
            case 1:
                GenericFormBottomSheet.Companion companion2 = GenericFormBottomSheet.Companion;
                // A detached sheet is treated as null, so nothing is scrolled after the fragment
                // leaves its host.
                if (sheet != null) {
                    if (!sheet.isAdded()) {
                        sheet = null;
                    }
                    if (sheet != null) {
                        Activity activity = sheet.getActivity();
                        if (activity != null) {
                            boolean isNotFinishing = !activity.isFinishing();
                            boolean isNotDestroyed = !activity.isDestroyed();
                            // Both flags are read, so a finishing activity and a destroyed one are
                            // each enough to skip the scroll.
                            if (isNotFinishing & isNotDestroyed) {
                                RecyclerView.LayoutManager layoutManager2 = sheet.getRecyclerView().getLayoutManager();
                                if (layoutManager2 != null) {
                                    layoutManager2.smoothScrollToPosition(sheet.getRecyclerView(), null, position);
                                }
                            }
                        }
                    }
                }
                return;
            // The same guarded scroll as case 1, used for every id other than 0 and 1.
            default:
                GenericFormBottomSheet.Companion companion3 = GenericFormBottomSheet.Companion;
                if (sheet != null) {
                    if (!sheet.isAdded()) {
                        sheet = null;
                    }
                    if (sheet != null) {
                        Activity activity3 = sheet.getActivity();
                        if (activity3 != null) {
                            boolean isNotFinishing2 = !activity3.isFinishing();
                            boolean isNotDestroyed2 = !activity3.isDestroyed();
                            if (isNotFinishing2 & isNotDestroyed2) {
                                RecyclerView.LayoutManager layoutManager3 = sheet.getRecyclerView().getLayoutManager();
                                if (layoutManager3 != null) {
                                    layoutManager3.smoothScrollToPosition(sheet.getRecyclerView(), null, position);
                                }
                            }
                        }
                    }
                }
                return;
        }
    }
}
