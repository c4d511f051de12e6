/*
 * Handles the popup's two buttons the same way: when the hosting activity is alive and the dialog
 * is still showing, a click passes its button data to the callback, dismisses the dialog and
 * tracks a "page_dismiss" event for popupData.
 */
package payments.zomato.paymentkit.popup

import android.content.Context
import android.app.Dialog
import com.zomato.chatsdk.activities.helpers.ChatDispatchFunction
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.getActivity
import com.zomato.ui.atomiclib.utils.isActivityGone

class PaymentsPopupButtonHandler(
    val context: Context,
    val dialog: Dialog,
    val callback: ChatDispatchFunction,
    val popupData: PaymentsPopupType1Data
) : PaymentsPopupCommunicator {

    override fun onPositiveButtonClick(data: ButtonData?) {
        // A click that arrives after the activity is gone or the dialog is dismissed is dropped,
        // so the callback fires at most once for each showing.
        if (!context.getActivity().isActivityGone) {
            if (dialog.isShowing) {
                callback.invoke(data)
                dialog.dismiss()
                AtomicLibInit.createTrackingProvider()?.trackEvent(popupData, "page_dismiss")
            }
        }
    }

    override fun onNegativeButtonClick(data: ButtonData?) {
        if (!context.getActivity().isActivityGone) {
            if (dialog.isShowing) {
                callback.invoke(data)
                dialog.dismiss()
                AtomicLibInit.createTrackingProvider()?.trackEvent(popupData, "page_dismiss")
            }
        }
    }
}
