/*
 * Performs one second of the wallet resend countdown on CreateWalletFragment, reached through the
 * ResendTask's outer fragment. Each run lowers resendCountdown and shows it on the resend button.
 * At zero it restores the resend label, re-enables the button and cancels the timer.
 */
package payments.zomato.paymentkit.wallets;


import payments.zomato.paymentkit.R;
public final class ResendTickRunnable implements Runnable {
    public final ResendTask task;

    public ResendTickRunnable(ResendTask resendTask) {
        this.task = resendTask;
    }

    @Override
    public final void run() {
        CreateWalletFragment createWalletFragment = this.task.outer;
        // A destroyed fragment makes the run a no-op.
        if (!createWalletFragment.destroyed) {
            createWalletFragment.resendCountdown--;
            CreateWalletFragment createWalletFragment2 = this.task.outer;
            // Example: a count of 60 becomes 59 and is shown. A count of 1 becomes 0, which takes
            // the reset branch below.
            if (createWalletFragment2.resendCountdown > 0) {
                createWalletFragment2.resendButton.setText(createWalletFragment2.hostActivity.getApplicationContext().getResources().getString(R.string.renamedpayment_retry_in, Integer.valueOf(this.task.outer.resendCountdown)));
                return;
            }
            // Resetting to 60 means the next startResendTimer call begins a full countdown.
            createWalletFragment2.resendCountdown = 60;
            createWalletFragment2.resendButton.setText(createWalletFragment2.hostActivity.getApplicationContext().getResources().getString(R.string.renamedpayment_resend_code));
            this.task.outer.resendButton.setEnabled(true);
            this.task.outer.resendButton.setClickable(true);
            // Cancelling the timer stops further runs after the button is re-enabled.
            this.task.outer.resendTimer.cancel();
        }
    }
}
