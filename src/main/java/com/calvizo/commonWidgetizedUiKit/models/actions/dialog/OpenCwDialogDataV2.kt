package com.calvizo.commonWidgetizedUiKit.models.actions.dialog

import com.calvizo.calvizoCommonsKit.base.action.interfaces.ExtrasReceiver
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.utils.interfaces.SerializableCloneProvider
import com.calvizo.commonWidgetizedUiKit.models.actions.dialog.config.CwDialogConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwPageResponseWrapper
import com.calvizo.commonWidgetizedUiKit.models.page.response.interfaces.ICwPageResponseHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Payload of the "open_cw_dialog_v2" action, the dialog counterpart of OpenCwBottomSheetDataV2:
 * the page for the dialog, its config, and extras that the action handler may set before opening.
 */
open class OpenCwDialogDataV2(
    @SerializedName("data")
    @Expose
    var data: CwBasePageResponse? = null,
    @Expose
    @SerializedName("response")
    override var response: CwPageResponseWrapper? = null,
    @Expose
    @SerializedName("api_params")
    var apiParams: ApiParams? = null,
    @Expose
    @SerializedName("config")
    var config: CwDialogConfig? = null,
    @Expose
    @SerializedName("extras")
    @set:JvmName("assignExtras")
    var extras: Map<String, Any>? = null,
) : ICwPageResponseHolder, ExtrasReceiver, SerializableCloneProvider {

    override fun setExtras(extras: Map<String, Any>?) {
        this.extras = extras
    }

    /** Every field defaults to the current value. */
    fun copy(
        data: CwBasePageResponse? = this.data,
        response: CwPageResponseWrapper? = this.response,
        apiParams: ApiParams? = this.apiParams,
        config: CwDialogConfig? = this.config,
        extras: Map<String, Any>? = this.extras,
    ): OpenCwDialogDataV2 = OpenCwDialogDataV2(data, response, apiParams, config, extras)

    /** A new holder sharing the same field objects. */
    override fun getClone(): Serializable = copy()
}
