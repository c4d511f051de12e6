package payments.zomato.paymentkit.popup

import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Receives the clicks on the two buttons of a payments popup, each with the data of the button
 * that was tapped.
 */
interface PaymentsPopupCommunicator {

    fun onPositiveButtonClick(data: ButtonData?)

    fun onNegativeButtonClick(data: ButtonData?)
}
