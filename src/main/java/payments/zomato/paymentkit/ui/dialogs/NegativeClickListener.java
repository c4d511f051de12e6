package payments.zomato.paymentkit.ui.dialogs;

import android.view.View;

/**
 * Click listener of a MessageDialog's negative button: reports the tap to the dialog's
 * DialogClickListener with the dialog it came from.
 */
public final class NegativeClickListener implements View.OnClickListener {
    public final MessageDialog dialog;
    public final MessageDialog.DialogClickListener listener;

    public NegativeClickListener(MessageDialog dialog, MessageDialog.DialogClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        this.listener.onNegativeClick(this.dialog);
    }
}
