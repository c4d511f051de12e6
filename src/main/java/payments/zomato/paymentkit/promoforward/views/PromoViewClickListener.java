/*
 * Shared click listener whose owner field holds an object of a different type for each mode: a
 * NoneEligibleFragment, a TopUpWalletActivity, a PaymentsOtpEditTextBox or an
 * AlertBoxType2Fragment. The owner is cast only inside its branch, so the constructor accepts any
 * object and a mode-owner mismatch shows up as a ClassCastException on the first click.
 */
package payments.zomato.paymentkit.promoforward.views;

import android.app.Activity;
import android.view.View;

import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity;
import payments.zomato.paymentkit.tracking.PaymentTracker;
import payments.zomato.paymentkit.ui.atoms.PaymentsOtpEditTextBox;
import payments.zomato.paymentkit.ui.molecules.alertboxtype2.AlertBoxType2Fragment;

public final class PromoViewClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;

    public PromoViewClickListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    // The mode tells which kind of owner the stored object is and which click handling applies.
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                NoneEligibleFragment fragment = (NoneEligibleFragment) this.owner;
                // The event is tracked before finishing, so the dismissal is recorded even when
                // the fragment has no activity left to finish.
                PaymentTracker.trackEventWithDefaults("SDKPromoPageBottomSheetDismissed");
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 1:
                TopUpWalletActivity.onSubmitClicked((TopUpWalletActivity) this.owner, view);
                return;
            case 2:
                PaymentsOtpEditTextBox box = (PaymentsOtpEditTextBox) this.owner;
                CharSequence text = box.getText();
                if (text != null) {
                    // The cursor moves to the end of the text before the box's own listener is
                    // forwarded the click; with null text, neither happens.
                    box.setSelection(text.length());
                    View.OnClickListener onClickListener = box.getClickListener();
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                        return;
                    }
                    return;
                }
                return;
            // Mode 3 and any higher value treat the owner as an AlertBoxType2Fragment.
            default:
                AlertBoxType2Fragment.Companion companion2 = AlertBoxType2Fragment.Companion;
                AlertBoxType2Fragment alertBoxFragment = (AlertBoxType2Fragment) this.owner;
                alertBoxFragment.dismiss();
                return;
        }
    }
}
