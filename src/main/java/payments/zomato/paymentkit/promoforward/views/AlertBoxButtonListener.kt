package payments.zomato.paymentkit.promoforward.views

import android.view.View

/**
 * Click listener for the alert box buttons: notifies the fragment's listener
 * of the clicked button and dismisses the alert box.
 */
class AlertBoxButtonListener(val fragment: AlertBoxFragment, val whichButton: Int) :
    View.OnClickListener {

    /**
     * Any whichButton other than 0 counts as the positive button; the alert box is dismissed
     * whether or not a listener is set.
     */
    override fun onClick(v: View) {
        if (whichButton == 0) {
            fragment.run {
                // The listener is called before dismiss(), so it runs while the fragment is still
                // attached.
                listener?.let {
                    // alertBoxData has to be initialized before the listener is notified
                    dialog
                    alertBoxData
                    it.onNegativeClicked()
                }
                dismiss()
            }
        } else {
            fragment.run {
                listener?.let {
                    // alertBoxData has to be initialized before the listener is notified
                    dialog
                    alertBoxData
                    it.onPositiveClicked()
                }
                dismiss()
            }
        }
    }
}
