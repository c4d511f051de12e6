/*
 * A serializable, open base for payment method models. Gson fills the fields marked with @Expose
 * and @SerializedName from the JSON keys they name. pageType and postParams have neither
 * annotation.
 */
package payments.zomato.paymentkit.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.ContentDescribable
import java.io.Serializable
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType

open class PaymentMethodType : ContentDescribable, Serializable {
    @SerializedName("additional_params")
    @Expose
    var additionalParams: String? = null

    /**
     * The private setter keeps outside code from writing this field. Gson still fills it, because
     * it writes fields by reflection and does not use setters.
     */
    @SerializedName("payment_forward_params")
    @Expose
    var paymentForwardParams: String? = null
        private set

    @SerializedName("should_retain_payment_method")
    @Expose
    var shouldRetainPaymentMethod: Boolean? = null
        private set

    var pageType: PaymentOptionsPageType? = null

    var postParams: String? = null

    /**
     * This property satisfies ContentDescribable and is read from the "accessibility_info" key.
     */
    @SerializedName("accessibility_info")
    @Expose
    override var contentDescription: AccessibilityVoiceOverData? = null
}
