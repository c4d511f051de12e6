/*
 * Pairs a success popup and a failure popup, read from the JSON keys success and failure; either
 * may be null.
 */
package payments.zomato.paymentkit.models.Response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TokenisationPopupWrapper(@SerializedName("success") @Expose val successState: Popup? = null,
                                    @SerializedName("failure") @Expose val failureState: Popup? = null) : Serializable
