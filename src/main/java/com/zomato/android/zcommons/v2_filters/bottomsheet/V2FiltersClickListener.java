/*
 * Click handling for the V2 filters bottom sheet, chosen by the type code. Type 0 closes the
 * sheet. Type 1 applies the filters, then closes. Type 2 clears the filters and keeps the sheet
 * open. Any other type is the back button: it leaves a nested child screen and restores the
 * top-level header. The filter actions go through the fragment's view model, and the sheet still
 * closes even when there is no view model.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.zomato.android.zcommons.v2_filters.viewmodel.UpdateHeaderAndFooterState;
import com.zomato.android.zcommons.v2_filters.viewmodel.V2FiltersBottomSheetViewModel;

public final class V2FiltersClickListener implements View.OnClickListener {
    public final int type;
    public final V2FiltersBottomSheetFragment fragment;

    public V2FiltersClickListener(V2FiltersBottomSheetFragment v2FiltersBottomSheetFragment, int type) {
        this.type = type;
        this.fragment = v2FiltersBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    int i = V2FiltersBottomSheetFragment.DEFAULT_VALUE;
                    this.fragment.dismissSheet();
                    return;
                }
            case 1:
                {
                    V2FiltersBottomSheetViewModel viewModel = this.fragment.getViewModel();
                    if (viewModel != null) {
                        // Apply is sent to the view model before the sheet is dismissed, so the
                        // chosen filters reach it while the fragment is still present.
                        viewModel.onApplyClicked();
                    }
                    this.fragment.dismissSheet();
                    return;
                }
            case 2:
                {
                    V2FiltersBottomSheetViewModel viewModel = this.fragment.getViewModel();
                    if (viewModel != null) {
                        // Clearing does not dismiss, so the user can pick again.
                        viewModel.onClearClicked();
                    }
                    return;
                }
            default:
                {
                    int i = V2FiltersBottomSheetFragment.DEFAULT_VALUE;
                    // popBackStackImmediate runs at once, so the child screen is gone before the
                    // back button is hidden and the header is reset. With no child fragments,
                    // nothing is popped.
                    if (this.fragment.getChildFragmentManager().getFragments().size() > 0) {
                        this.fragment.getChildFragmentManager().popBackStackImmediate();
                    }
                    this.fragment.setBackButtonVisible(Boolean.FALSE);
                    V2FiltersBottomSheetViewModel viewModel = this.fragment.getViewModel();
                    if (viewModel != null) {
                        LiveData updateHeaderAndFooterStateLD = viewModel.getUpdateHeaderAndFooterStateLD();
                        if (updateHeaderAndFooterStateLD != null) {
                            // The header is taken from the latest header-and-footer state. If no
                            // state has been set, the current header is kept.
                            UpdateHeaderAndFooterState updateHeaderAndFooterState = (UpdateHeaderAndFooterState) updateHeaderAndFooterStateLD.getValue();
                            if (updateHeaderAndFooterState != null) {
                                this.fragment.setHeader(updateHeaderAndFooterState.getHeader());
                            }
                        }
                    }
                    V2FiltersBottomSheetViewModel viewModel2 = this.fragment.getViewModel();
                    if (viewModel2 != null) {
                        // The view model hears about the back press only after the view has been
                        // restored to the top level.
                        viewModel2.onBackButtonClicked();
                    }
                    return;
                }
        }
    }
}
