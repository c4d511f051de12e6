/*
 * Wraps a PaymentOptionsBottomSheet in a no-argument callback, with a mode fixed at construction
 * choosing one of two actions each time invoke runs. The sheet's view model and its bottom
 * container value are looked up on every call rather than captured, so the result reflects
 * whatever the LiveData holds at that moment.
 */
package payments.zomato.paymentkit.paymentspagev5.ui;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponse;
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsVM;

public final class PaymentOptionsBottomSheetLambda implements Function0 {
    public final int mode;
    public final PaymentOptionsBottomSheet sheet;

    public PaymentOptionsBottomSheetLambda(PaymentOptionsBottomSheet paymentOptionsBottomSheet, int mode) {
        this.mode = mode;
        this.sheet = paymentOptionsBottomSheet;
    }

    // Mode 0 dismisses the sheet; any other mode returns the bottom container's button data.
    @Override
    public final Object invoke() {
        PaymentOptionsBottomSheet paymentOptionsBottomSheet = this.sheet;
        // Any mode other than 0 takes the default branch, not only 1.
        switch (this.mode) {
            case 0:
                PaymentOptionsBottomSheet.Companion companion = PaymentOptionsBottomSheet.Companion;
                // Returning Unit.INSTANCE gives callers a non-null result, unlike the other
                // branch, which may return null.
                paymentOptionsBottomSheet.dismiss();
                return Unit.INSTANCE;
            default:
                // Each link may be missing (no view model, no LiveData, or no value posted yet),
                // and any gap yields null.
                PaymentOptionsVM paymentOptionsVM = paymentOptionsBottomSheet.getViewModel();
                if (paymentOptionsVM != null) {
                    LiveData<PaymentOptionsPageResponse.BottomContainerData> bottomContainerLD = paymentOptionsVM.getBottomContainerLD();
                    if (bottomContainerLD != null) {
                        PaymentOptionsPageResponse.BottomContainerData bottomContainerData = bottomContainerLD.getValue();
                        if (bottomContainerData != null) {
                            return bottomContainerData.getButtonData();
                        }
                    }
                }
                return null;
        }
    }
}
