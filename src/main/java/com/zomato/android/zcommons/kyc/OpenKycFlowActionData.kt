package com.zomato.android.zcommons.kyc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * Action that opens the KYC form flow (BaseGenericFormActivity, which receives it as an intent
 * extra); url is the path of the form's data, appended to the network kit's base url.
 */
data class OpenKycFlowActionData(
    @SerializedName("url") @Expose val url: String? = null
) : ActionData, Serializable
