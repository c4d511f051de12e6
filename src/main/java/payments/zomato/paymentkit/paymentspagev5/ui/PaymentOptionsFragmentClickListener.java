/*
 * Click listener bound to a PaymentOptionsFragment, with a mode chosen at construction deciding
 * which of three actions a tap performs. The fragment's view model, activity and check box are
 * read through its getters at click time, so if any of them is null the click does nothing instead
 * of throwing.
 */
package payments.zomato.paymentkit.paymentspagev5.ui;

import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.ComponentActivity;

import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsVM;

public final class PaymentOptionsFragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final PaymentOptionsFragment view;

    public PaymentOptionsFragmentClickListener(PaymentOptionsFragment paymentOptionsFragment, int mode) {
        this.mode = mode;
        this.view = paymentOptionsFragment;
    }

    // Mode 0 reloads the page, mode 1 goes back, any other mode toggles the sticky check box.
    @Override
    public final void onClick(View view) {
        PaymentOptionsFragment paymentOptionsFragment = this.view;
        // Modes above 1 all fall to the default branch.
        switch (this.mode) {
            case 0:
                PaymentOptionsVM paymentOptionsVM = paymentOptionsFragment.getViewModel();
                if (paymentOptionsVM != null) {
                    paymentOptionsVM.fetchPageData(false);
                    return;
                }
                return;
            case 1:
                PaymentOptionsFragment.Companion companion = PaymentOptionsFragment.Companion;
                ComponentActivity activity = paymentOptionsFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            default:
                CompoundButton compoundButton = paymentOptionsFragment.getStickyCheckBox();
                if (compoundButton != null) {
                    // Inverting the current state always changes it, so any checked-change
                    // listener on the box runs just as it would for a direct tap.
                    compoundButton.setChecked(!compoundButton.isChecked());
                    return;
                }
                return;
        }
    }
}
