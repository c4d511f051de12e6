package payments.zomato.paymentkit.wallets;

import java.util.TimerTask;

/**
 * The resend timer's task: each run posts one countdown tick to the fragment's activity, so the
 * resend button is updated on the main thread.
 */
public final class ResendTask extends TimerTask {
    public final CreateWalletFragment outer;

    public ResendTask(CreateWalletFragment createWalletFragment) {
        this.outer = createWalletFragment;
    }

    @Override
    public final void run() {
        this.outer.hostActivity.runOnUiThread(new ResendTickRunnable(this));
    }
}
