/*
 * Gson-filled holder of package_name, uri, payload and is_upi_sdk values, whose public getters
 * turn a JSON null into an empty string and whose flag picks the request code.
 */
package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PackageIntentData : Serializable {

    @Expose
    @SerializedName("package_name")
    private val packageNameValue: String? = ""

    @Expose
    @SerializedName("uri")
    private val uriValue: String? = ""

    @Expose
    @SerializedName("payload")
    private val payloadValue: String? = ""

    @Expose
    @SerializedName("is_upi_sdk")
    private var isPaymentThroughSDK: Boolean = false

    /**
     * The no-arg constructor lets Gson create the object, so the initializers set empty-string and
     * false defaults before fields are filled.
     */
    constructor()

    val packageName: String
        get() = packageNameValue ?: ""

    val payload: String
        get() = payloadValue ?: ""

    val uri: String
        get() = uriValue ?: ""

    fun isPaymentThroughSdk(): Boolean = isPaymentThroughSDK

    companion object {
        const val UPI_SDK_INTENT_CODE: Int = 7990
        const val UPI_PACKAGE_INTENT_CODE: Int = 7997
    }

    /**
     * Example: is_upi_sdk true gives 7990; false or absent gives 7997.
     */
    val requestCode: Int
        get() = if (isPaymentThroughSDK) UPI_SDK_INTENT_CODE else UPI_PACKAGE_INTENT_CODE
}
