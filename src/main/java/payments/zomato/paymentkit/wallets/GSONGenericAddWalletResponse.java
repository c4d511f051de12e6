package payments.zomato.paymentkit.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import payments.zomato.paymentkit.models.AddWalletInfo;
import payments.zomato.paymentkit.models.GSONGenericResponseObject;

/**
 * The payments API's answer to adding a wallet: the status and message, the wallet when it was
 * added, and what finishing the link needs (an OTP on the given input, or a web page).
 */
public class GSONGenericAddWalletResponse extends GSONGenericResponseObject {

    @SerializedName("wallet")
    @Expose
    private ZWallet zWallet;

    @SerializedName("skip_otp_verification")
    @Expose
    private boolean skipOtpVerification;

    @SerializedName("input_type")
    @Expose
    private String inputType;

    @SerializedName("auth_reference_id")
    @Expose
    private String authReferenceId;

    @SerializedName("add_wallet_info")
    @Expose
    private AddWalletInfo addWalletInfo;

    public ZWallet getzWallet() {
        return zWallet;
    }

    public boolean getSkipOtpVerification() {
        return skipOtpVerification;
    }

    public String getInputType() {
        return inputType;
    }

    public String getAuthReferenceId() {
        return authReferenceId;
    }

    public AddWalletInfo getAddWalletInfo() {
        return addWalletInfo;
    }

    /** The envelope the answer arrives in, under "response". */
    public static class GsonGenericAddWalletResponseContainer implements Serializable {

        @SerializedName("response")
        @Expose
        private GSONGenericAddWalletResponse addWalletResponse;

        public GSONGenericAddWalletResponse getAddWalletResponse() {
            return addWalletResponse;
        }
    }
}
