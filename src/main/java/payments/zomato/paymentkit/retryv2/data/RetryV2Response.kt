/*
 * Holds the retry sheet payload that Gson fills from snake_case JSON keys; it arrives nested under
 * the wrapper's "response" field. Every property is nullable and defaults to null, so any key
 * missing from the JSON leaves its field null and every reader must check for null.
 */
package payments.zomato.paymentkit.retryv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData
import payments.zomato.paymentkit.deserializer.PaymentsSnippetResponseData

/**
 * Extends BaseTrackingData, so the payload also carries whatever tracking fields that base class
 * defines.
 */
data class RetryV2Response(
    @SerializedName("page_bg_color") @Expose val pageBgColorData: ColorData? = null,
    @SerializedName("page_load_action") @Expose val pageLoadAction: ActionItemData?=null,
    @SerializedName("results") @Expose val items: List<PaymentsSnippetResponseData>? = null,
    @SerializedName("screen_height_ratio") @Expose val bottomSheetHeightRatio: Double? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: RetrySheetBottomContainer? = null,
    @SerializedName("payment_sdk_data") @Expose val paymentSdkData: GenericPaymentSdkData? = null,
    @SerializedName("should_not_proceed_to_payment") @Expose val shouldNotProceedToPayment: Boolean ? = null,
    @SerializedName("retry_button_config") @Expose val retryConfigMap : HashMap<String, RetryConfigItem>?=null


    )  : BaseTrackingData() {

/**
 * One retry button setting, looked up by its string key in retryConfigMap; additionalParams stays
 * a raw String, so any structure inside it is left to the reader to parse.
 */
data class RetryConfigItem(
    @SerializedName("retry_type") @Expose val retryType : String? = null,
    @SerializedName("additional_params") @Expose val additionalParams : String? = null
    ) : Serializable
}
