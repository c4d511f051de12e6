/*
 * Holds Gson-parsed inputs for refreshing a crystal page, and is Serializable, so it can be stored
 * as Java-serialized data.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Every parameter has a default, so a missing should_show_loader key leaves it true, while an
 * explicit JSON null makes it null.
 */
data class RefreshCrystalPageData(
    @SerializedName("tab_id")
    @Expose
    val tabId: String? = null,

    @SerializedName("postback_params")
    @Expose
    val postbackParams: String? = null,

    @SerializedName("should_show_loader")
    @Expose
    val shouldShowLoader: Boolean? = true,

    @SerializedName("alternate_actions")
    @Expose
    val alternateActions: List<ActionItemData>? = null,

    @SerializedName("payment_info")
    @Expose
    val paymentInfo: String? = null
) : Serializable
