/*
 * Holds the shared fields of a payment action payload, mapped by Gson from their JSON keys.
 * toBasicPaymentsData turns these nullable fields into a PaymentsData, reading any cached payment
 * instrument from the default preferences state. Subclasses can override that conversion.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction.payment

import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.service.store.promotion.selectors.getPaymentInstrument
import com.daldelia.quickdelivery.ui.base.payments.utils.OnlinePaymentsType
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentsData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Every parameter defaults to null, so subclasses can be built with no arguments, as
 * FetchDefaultInstrumentPayload is.
 */
abstract class BasePaymentActionPayload(
    @Expose
    @SerializedName("use_instrument")
    var useInstrumentCache: Boolean? = null,
    @Expose
    @SerializedName("additional_params")
    var additionalParams: String? = null,
    @Expose
    @SerializedName("service_type")
    var serviceType: String? = null,
    @Expose
    @SerializedName("credits_used")
    var creditsUsed: String? = null,
    @Expose
    @SerializedName("payable_amount")
    var payableAmount: Double? = null,
    @Expose
    @SerializedName("identifier")
    var identifier: String? = null,
    @Expose
    @SerializedName("success_actions")
    var successActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("failure_actions")
    var failureActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("pending_actions")
    val pendingActions: List<ActionItemData>? = null
) : Serializable {
    /**
     * Missing strings become empty and a missing amount becomes 0f, with the Double narrowed to
     * Float. The instrument is always looked up by identifier, but it is kept only when
     * useInstrumentCache is exactly true. For example, a null useInstrumentCache with identifier
     * "x" gives a null instrument, even if one is stored. onlinePaymentsType is always ALL.
     */
    open fun toBasicPaymentsData(): PaymentsData =
        PaymentsData(
            creditsUsed = creditsUsed.orEmpty(),
            additionalParams = additionalParams,
            payableAmount = payableAmount?.toFloat() ?: 0f,
            identifier = identifier.orEmpty(),
            serviceType = serviceType.orEmpty(),
            instrument = getDefaultPreferencesManager().state.getPaymentInstrument(identifier.orEmpty())?.takeIf { useInstrumentCache == true },
            onlinePaymentsType = OnlinePaymentsType.ALL,
            successActions = successActions,
            onPendingActions = pendingActions,
            failureActions = failureActions
        )
}
