/*
 * Click listener for the two buttons of a type-1 payments popup. It passes the matching action
 * from the popup data to the view holder's communicator, then hands the button to the shared
 * click-tracking helper unless the button opts out. The view holder, popup data and button are
 * captured at construction, and the mode decides positive versus negative.
 */
package payments.zomato.paymentkit.popup;

import android.view.View;

import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.init.AtomicLibInit;

public final class PaymentsPopupClickListener implements View.OnClickListener {
    public final int mode;
    public final PaymentsPopupViewHolder viewHolder;
    public final PaymentsPopupType1Data popupData;
    public final ButtonData buttonData;

    public PaymentsPopupClickListener(PaymentsPopupViewHolder paymentsPopupViewHolder, PaymentsPopupType1Data paymentsPopupType1Data, ButtonData buttonData, int mode) {
        this.mode = mode;
        this.viewHolder = paymentsPopupViewHolder;
        this.popupData = paymentsPopupType1Data;
        this.buttonData = buttonData;
    }

    // Mode 0 handles the positive button, any other mode the negative one; both report the click unless tracking is disabled.
    @Override
    public final void onClick(View view) {
        PaymentsPopupType1Data paymentsPopupType1Data = this.popupData;
        ButtonData buttonData = this.buttonData;
        PaymentsPopupViewHolder paymentsPopupViewHolder = this.viewHolder;
        switch (this.mode) {
            case 0:
                // The communicator is called before any tracking check, so the action runs even
                // when tracking is skipped.
                paymentsPopupViewHolder.getCommunicator().onPositiveButtonClick(paymentsPopupType1Data.getPositiveAction());
                if (!buttonData.disableClickTracking()) {
                    // Tracking also needs a host registered with AtomicLibInit; without one the
                    // click is handled but not reported.
                    if (AtomicLibInit.INSTANCE.getHost() != null) {
                        CalvizoUiHelpers.handleButtonClick(buttonData);
                    }
                    return;
                }
                return;
            default:
                // Any mode other than 0 is treated as the negative button, with the same tracking
                // rules as the positive one.
                paymentsPopupViewHolder.getCommunicator().onNegativeButtonClick(paymentsPopupType1Data.getNegativeAction());
                if (!buttonData.disableClickTracking()) {
                    if (AtomicLibInit.INSTANCE.getHost() != null) {
                        CalvizoUiHelpers.handleButtonClick(buttonData);
                    }
                    return;
                }
                return;
        }
    }
}
