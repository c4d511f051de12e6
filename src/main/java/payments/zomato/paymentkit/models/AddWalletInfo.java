package payments.zomato.paymentkit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How to finish linking a wallet in a web page: the page to open, the URL that marks the end of
 * the flow, and whether the page is shown zoomed out.
 */
public class AddWalletInfo implements Serializable {

    @SerializedName("checkout_url")
    @Expose
    private String checkoutUrl;

    @SerializedName("response_url")
    @Expose
    private String responseUrl;

    @SerializedName("activate_zoomed_out_view")
    @Expose
    private boolean activateZoomedOutView;

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public String getResponseUrl() {
        return responseUrl;
    }

    public boolean getActivateZoomedOutView() {
        return activateZoomedOutView;
    }
}
