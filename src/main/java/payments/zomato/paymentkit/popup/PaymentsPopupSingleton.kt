package payments.zomato.paymentkit.popup

import android.content.Context
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AlertPopupHelper

/**
 * Shows the payments popup; it holds no state of its own.
 */
object PaymentsPopupSingleton {

    /**
     * Shows [data] as an alert dialog (the popup is an [com.zomato.ui.atomiclib.data.AlertData]);
     * a tapped button's click action goes to [onAction]. Null data shows nothing.
     */
    fun show(context: Context, data: PaymentsPopupType1Data?, onAction: (ActionItemData?) -> Unit) {
        AlertPopupHelper.showAlertDialog(
            data,
            context,
            { button: ButtonData? -> onAction(button?.clickAction) },
        )
    }
}
