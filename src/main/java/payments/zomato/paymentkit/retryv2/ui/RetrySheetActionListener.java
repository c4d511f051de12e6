/*
 * Forwards clicks from the retry sheet's bottom area to the fragment's RetryV2ViewModel, with the
 * target chosen by the clickType fixed at construction. Types 0 and 1 pass the click action and id
 * of the container's first or second bottom button to handleItemAction. Any other type passes the
 * click action of the checkbox title's suffix icon to handleClickAction and then calls resetState.
 * The view model is looked up on the fragment at each click, so clicks made while it is null do
 * nothing.
 */
package payments.zomato.paymentkit.retryv2.ui;

import android.view.View;

import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data;

import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer;
import payments.zomato.paymentkit.retryv2.viewmodel.RetryV2ViewModel;

public final class RetrySheetActionListener implements View.OnClickListener {
    public final RetrySheetBottomContainer container;
    /**
     * 0 selects bottom button 1, 1 selects bottom button 2, and every other value selects the
     * checkbox suffix icon.
     */
    public final int clickType;
    public final RetryV2BottomSheetFragment fragment;

    public RetrySheetActionListener(RetryV2BottomSheetFragment fragment, RetrySheetBottomContainer container, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                // Read at click time rather than cached, so the listener follows whatever view
                // model the fragment holds when the tap happens.
                RetryV2ViewModel viewModel = this.fragment.getViewModel();
                if (viewModel != null) {
                    RetrySheetBottomContainer retrySheetBottomContainer = this.container;
                    ButtonData bottomButton1 = retrySheetBottomContainer != null ? retrySheetBottomContainer.getBottomButton1() : null;
                    // If the container or its first button is null, both the action and the id
                    // passed here are null; the call is still made.
                    viewModel.handleItemAction(bottomButton1 != null ? bottomButton1.getClickAction() : null,
                            retrySheetBottomContainer != null && retrySheetBottomContainer.getBottomButton1() != null
                                    ? retrySheetBottomContainer.getBottomButton1().getId() : null);
                }
                break;
            case 1:
                RetryV2ViewModel viewModel1 = this.fragment.getViewModel();
                if (viewModel1 != null) {
                    RetrySheetBottomContainer retrySheetBottomContainer1 = this.container;
                    ButtonData bottomButton2 = retrySheetBottomContainer1 != null ? retrySheetBottomContainer1.getBottomButton2() : null;
                    // Same as the first case but reads bottom button 2, with the same null
                    // handling for the container and the button.
                    viewModel1.handleItemAction(bottomButton2 != null ? bottomButton2.getClickAction() : null,
                            retrySheetBottomContainer1 != null && retrySheetBottomContainer1.getBottomButton2() != null
                                    ? retrySheetBottomContainer1.getBottomButton2().getId() : null);
                }
                break;
            default:
                RetryV2BottomSheetFragment sheetFragment = this.fragment;
                RetryV2ViewModel viewModel2 = sheetFragment.getViewModel();
                if (viewModel2 != null) {
                    RetrySheetBottomContainer retrySheetBottomContainer2 = this.container;
                    // Each link of the container, checkbox, title, suffix icon and action chain is
                    // null-checked, so any missing link makes clickAction null, and
                    // handleClickAction is still called with it.
                    ImageTextCheckBox3Data bottomCheckboxContainer = retrySheetBottomContainer2 != null ? retrySheetBottomContainer2.getBottomCheckboxContainer() : null;
                    TextData titleData = bottomCheckboxContainer != null ? bottomCheckboxContainer.getTitleData() : null;
                    IconData suffixIcon = titleData != null ? titleData.getSuffixIcon() : null;
                    ActionItemData clickAction = suffixIcon != null ? suffixIcon.getClickAction() : null;
                    viewModel2.handleClickAction(clickAction);
                }
                // resetState runs after handleClickAction and looks the view model up again, so it
                // still runs if one exists at that point.
                RetryV2ViewModel viewModel3 = sheetFragment.getViewModel();
                if (viewModel3 != null) {
                    viewModel3.resetState();
                }
                break;
        }
    }
}
