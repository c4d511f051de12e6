package payments.zomato.paymentkit.ui.dialogs;

/**
 * The listener a MessageDialog.Builder uses when none is given: either button just closes the
 * dialog.
 */
public final class DefaultDialogClickListener implements MessageDialog.DialogClickListener {
    @Override
    public void onNegativeClick(MessageDialog messageDialog) {
        messageDialog.dismiss();
    }

    @Override
    public void onPositiveClick(MessageDialog messageDialog) {
        messageDialog.dismiss();
    }
}
