package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Sent with a redirection flow when the bank page can be filled in for the user. Its presence
 * turns on the autofill bridge of the payment web view, which reports back from the page's script
 * whether the bank page was reached and the autofill worked. acsPageJS is the script expression
 * that tells whether the loaded page is the bank's OTP (ACS) page, otpRegex finds the OTP in the
 * SMS, and autofillJS fills it in, with XXX standing for the OTP.
 */
class AutofillData(
    @SerializedName("acs_page_js") @Expose val acsPageJS: String? = null,
    @SerializedName("otp_regex") @Expose val otpRegex: String? = null,
    @SerializedName("autofill_js") @Expose val autofillJS: String? = null
) : Serializable {

    /**
     * The expression handed to Android.isACSPage; without one from the server no page counts as
     * the ACS page.
     */
    fun isACSPageJS(): String = acsPageJS?.takeIf { it.isNotBlank() } ?: "false"
}
