package payments.zomato.paymentkit.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the wallet history answer: the user's wallets, the page's transactions, whether
 * more pages follow and whether the referral promo can be applied. Missing lists read as empty.
 */
public class ZWalletWrapper implements Serializable {

    /** The envelope the answer arrives in, under "response". */
    public static class Container implements Serializable {
        @SerializedName("response")
        @Expose
        private ZWalletWrapper walletWrapper;

        public ZWalletWrapper getWalletWrapper() {
            return walletWrapper;
        }
    }

    @SerializedName("has_more")
    @Expose
    private String has_more;

    @SerializedName("pages")
    @Expose
    private int pages;

    @SerializedName("wallets")
    @Expose
    private List<ZWallet.Container> walletContainers;

    @SerializedName("transactions")
    @Expose
    private List<ZTransaction.Container> zWalletTransactionContainerList;

    @SerializedName("can_apply_referral_promo")
    @Expose
    private boolean canApplyReferralPromo;

    public String getHas_more() {
        return has_more;
    }

    public int getPages() {
        return pages;
    }

    public List<ZWallet.Container> getWalletContainers() {
        return walletContainers != null ? walletContainers : new ArrayList<>();
    }

    public List<ZTransaction.Container> getZWalletTransactionContainerList() {
        return zWalletTransactionContainerList != null ? zWalletTransactionContainerList : new ArrayList<>();
    }

    public boolean getCanApplyReferralPromo() {
        return canApplyReferralPromo;
    }
}
