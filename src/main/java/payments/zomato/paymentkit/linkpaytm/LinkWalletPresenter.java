/*
 * Holds the view that other code, such as LinkWalletCallback, drives through the public field, and
 * builds a LinkWalletModel from a launch Bundle using one of two sources.
 */
package payments.zomato.paymentkit.linkpaytm;

import android.os.Bundle;

import payments.zomato.paymentkit.paymentmethods.model.data.Subtype;

public class LinkWalletPresenter implements LinkWalletContract {

    public final LinkWalletView view;

    public LinkWalletPresenter(LinkWalletView view) {
        this.view = view;
    }

    public final LinkWalletModel buildWalletModel(Bundle data) {
        // Whether the PAYMENT_CATEGORY key is present picks the source: if it is, all three fields
        // are read as plain strings; otherwise a serialized Subtype stored under walletsubtype
        // supplies them.
        if (data.containsKey("PAYMENT_CATEGORY")) {

            LinkWalletModel linkWalletModel = new LinkWalletModel();
            linkWalletModel.walletName = data.getString("WALLET_NAME");
            linkWalletModel.walletType = data.getString("wallet_type");
            linkWalletModel.paymentCategory = data.getString("PAYMENT_CATEGORY");

            return linkWalletModel;

        } else {
            Subtype subtype = (Subtype) data.getSerializable("walletsubtype");
            LinkWalletModel linkWalletModel = new LinkWalletModel();
            linkWalletModel.walletName = subtype.getDisplayText();
            linkWalletModel.walletType = subtype.getType();
            linkWalletModel.paymentCategory = subtype.getPaymentCategory();

            return linkWalletModel;
        }
    }
}
