package com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels;

import android.view.View;

/**
 * Run after layout so the getX() values are measured ones. Case 0 moves the view to the location
 * title's x; other values shift it by the second icon container's x minus the image's x, for
 * example 300 - 20 = 280.
 */
public final class TranslationRunnable implements Runnable {
    public final int classId;
    public final View view;
    public final AddressItemViewModel viewModel;

    public TranslationRunnable(View view, AddressItemViewModel addressItemViewModel, int classId) {
        this.classId = classId;
        this.view = view;
        this.viewModel = addressItemViewModel;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0: {
                float x = this.viewModel.getBinding().locationTitle.getX();
                this.view.setTranslationX(x);
                break;
            }
            default: {
                AddressItemViewModel addressItemViewModel = this.viewModel;
                float offset = addressItemViewModel.getBinding().secondIconContainer.getX() - addressItemViewModel.getBinding().image.getX();
                this.view.setTranslationX(offset);
                break;
            }
        }
    }
}
