/*
 * Carries a Gson-parsed service type and one nested action, both nullable, to be passed on to a
 * payment SDK.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class DelegateActionToPaymentSdkData(
    @SerializedName("service_type") @Expose val serviceType: String? = null,
    @SerializedName("action") @Expose val action: ActionItemData? = null
) : Serializable
