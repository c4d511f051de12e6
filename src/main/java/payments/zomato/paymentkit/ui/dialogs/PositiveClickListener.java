package payments.zomato.paymentkit.ui.dialogs;

import android.view.View;

/**
 * Click listener of a MessageDialog's positive button: reports the tap to the dialog's
 * DialogClickListener with the dialog it came from.
 */
public final class PositiveClickListener implements View.OnClickListener {
    public final MessageDialog dialog;
    public final MessageDialog.DialogClickListener listener;

    public PositiveClickListener(MessageDialog dialog, MessageDialog.DialogClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        this.listener.onPositiveClick(this.dialog);
    }
}
