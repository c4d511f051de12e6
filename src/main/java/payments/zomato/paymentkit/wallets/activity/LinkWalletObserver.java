/*
 * Routes values from three observed streams to the link-wallet activity's static handlers. One
 * class serves all three streams, and observerId picks which handler receives the value.
 */
package payments.zomato.paymentkit.wallets.activity;

import com.zomato.lifecycle.ValueObserver;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

import kotlin.Unit;

public final class LinkWalletObserver implements ValueObserver {
    public final int observerId;
    public final LinkWalletTransparentActivity activity;

    public LinkWalletObserver(LinkWalletTransparentActivity linkWalletTransparentActivity, int observerId) {
        this.observerId = observerId;
        this.activity = linkWalletTransparentActivity;
    }

    @Override
    public final void onChanged(Object value) {
        // Each id expects its own value type: 0 takes an ActionItemData, 1 takes a String, and any
        // other id takes a Unit. A value of another type fails the cast with a ClassCastException.
        switch (this.observerId) {
            case 0:
                LinkWalletTransparentActivity.Companion.handleActionItem(this.activity, (ActionItemData) value);
                return;
            case 1:
                LinkWalletTransparentActivity.Companion.showErrorToast(this.activity, (String) value);
                return;
            default:
                LinkWalletTransparentActivity.Companion.handleFinish(this.activity, (Unit) value);
                return;
        }
    }
}
