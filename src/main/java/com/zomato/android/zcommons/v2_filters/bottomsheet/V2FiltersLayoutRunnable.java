/*
 * Layout jobs for the filters bottom sheet, chosen by the type code. Types 0 and 1 treat the
 * fragment as a V3FiltersBottomSheetFragment and clear its programmatic-scroll flag. Type 0 also
 * attaches the second scroll listener to the RecyclerView and turns haptic feedback on. Any other
 * type makes the RecyclerView as tall as the space the sheet has left after its other parts. Those
 * sizes come from measurement, so views that are not measured yet count as 0.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet;

import com.zomato.android.zcommons.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.android.zcommons.legacyViews.utils.ViewUtils;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.atom.ZButton;

public final class V2FiltersLayoutRunnable implements Runnable {
    public final int type;
    public final V2FiltersBottomSheetFragment fragment;

    public V2FiltersLayoutRunnable(V2FiltersBottomSheetFragment v2FiltersBottomSheetFragment, int type) {
        this.type = type;
        this.fragment = v2FiltersBottomSheetFragment;
    }

    @Override
    public final void run() {
        V2FiltersBottomSheetFragment v2FiltersBottomSheetFragment = this.fragment;
        switch (this.type) {
            case 0:
                {
                    int i = V3FiltersBottomSheetFragment.INITIAL_INDEX;
                    // Types 0 and 1 need the fragment to be a V3FiltersBottomSheetFragment, or
                    // this cast throws.
                    V3FiltersBottomSheetFragment v3FiltersBottomSheetFragment = (V3FiltersBottomSheetFragment) v2FiltersBottomSheetFragment;
                    RecyclerView recyclerView = v3FiltersBottomSheetFragment.getRecyclerView();
                    // Without a RecyclerView no listener is attached, but haptics and the scroll
                    // flag are still set.
                    if (recyclerView != null) {
                        recyclerView.addOnScrollListener(v3FiltersBottomSheetFragment.getScrollListener2());
                    }
                    v3FiltersBottomSheetFragment.setHapticFeedbackEnabled(true);
                    v3FiltersBottomSheetFragment.setProgrammaticScroll(false);
                    return;
                }
            case 1:
                ((V3FiltersBottomSheetFragment) v2FiltersBottomSheetFragment).setProgrammaticScroll(false);
                return;
            default:
                {
                    int buttonHeight = 0;
                    // If there is no container, the RecyclerView height is left as it is.
                    View bottomSheetContainer = v2FiltersBottomSheetFragment.getBottomSheetContainer();
                    if (bottomSheetContainer != null) {
                        int measuredHeight = bottomSheetContainer.getMeasuredHeight();
                        FrameLayout crossButtonContainer = v2FiltersBottomSheetFragment.getCrossButtonContainer();
                        // A hidden cross button takes no height.
                        if (crossButtonContainer != null && crossButtonContainer.getVisibility() == View.VISIBLE) {
                            FrameLayout crossButtonContainer2 = v2FiltersBottomSheetFragment.getCrossButtonContainer();
                            if (crossButtonContainer2 != null) {
                                buttonHeight = V2FiltersBottomSheetFragment.getViewSize(crossButtonContainer2);
                            }
                        }
                        LinearLayout headerContainer = v2FiltersBottomSheetFragment.getHeaderContainer();
                        // A missing header or divider counts as 0 height.
                        int headerHeight = headerContainer != null ? V2FiltersBottomSheetFragment.getViewSize(headerContainer) : 0;
                        View firstDivider = v2FiltersBottomSheetFragment.getFirstDivider();
                        int firstDividerHeight = firstDivider != null ? V2FiltersBottomSheetFragment.getViewSize(firstDivider) : 0;
                        View secondDivider = v2FiltersBottomSheetFragment.getSecondDivider();
                        int secondDividerHeight = secondDivider != null ? V2FiltersBottomSheetFragment.getViewSize(secondDivider) : 0;
                        // The page-side spacing is subtracted twice, once on each side of the
                        // apply button. Example: a container of 800 px, cross button 48, header
                        // 100, two 1 px dividers, spacing 16 and button 56 give
                        // 800−48−100−1−1−(16+56+16) = 562 px.
                        int dimensionPixelOffset2 = ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_page_side);
                        ZButton applyButton = v2FiltersBottomSheetFragment.getApplyButton();
                        // The recycler view gets whatever height the sheet has left after the other parts and the page spacing.
                        ViewUtils.setViewHeight(measuredHeight - buttonHeight - headerHeight - firstDividerHeight - secondDividerHeight - (dimensionPixelOffset2
                                + (applyButton != null ? V2FiltersBottomSheetFragment.getViewSize(applyButton) : 0)
                                + ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_page_side)), v2FiltersBottomSheetFragment.getRecyclerView());
                    }
                    return;
                }
        }
    }
}
