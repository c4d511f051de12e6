package com.calvizo.commonWidgetizedUiKit.models.actions.dialog

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.models.actions.dialog.config.CwDialogConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwPageResponseWrapper
import com.calvizo.commonWidgetizedUiKit.models.page.response.interfaces.ICwPageResponseHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Payload of the "open_cw_dialog" action: the page shown inside a CW dialog (either already
 * fetched, as data or response, or to be fetched with apiParams) and the dialog's config.
 */
data class OpenCwDialogData(
    @SerializedName("data") @Expose val data: CwBasePageResponse? = null,
    @SerializedName("response") @Expose override val response: CwPageResponseWrapper? = null,
    @SerializedName("api_params") @Expose val apiParams: ApiParams? = null,
    @SerializedName("config") @Expose val config: CwDialogConfig? = null,
    @SerializedName("extras") @Expose val extras: Map<String, Any?>? = null,
) : ICwPageResponseHolder
