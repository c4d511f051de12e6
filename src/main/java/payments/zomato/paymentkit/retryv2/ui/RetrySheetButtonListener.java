/*
 * Handles the retry sheet's two buttons. clickType 0 tells the view model to close the sheet and
 * then dismisses the fragment, and any other value asks the view model to fetch page data again.
 */
package payments.zomato.paymentkit.retryv2.ui;

import android.view.View;

import payments.zomato.paymentkit.retryv2.viewmodel.RetryV2ViewModel;

public final class RetrySheetButtonListener implements View.OnClickListener {
    public final int clickType;
    public final RetryV2BottomSheetFragment fragment;

    public RetrySheetButtonListener(RetryV2BottomSheetFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                RetryV2BottomSheetFragment sheet = this.fragment;
                RetryV2ViewModel viewModel = sheet.getViewModel();
                if (viewModel != null) {
                    viewModel.closeSheet();
                }
                // Runs even when the view model is null, so this button always dismisses the
                // sheet.
                sheet.dismiss();
                return;
            default:
                RetryV2ViewModel viewModel2 = this.fragment.getViewModel();
                if (viewModel2 != null) {
                    viewModel2.fetchPageData(false);
                    return;
                }
                return;
        }
    }
}
