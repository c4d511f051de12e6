/*
 * Carries the payload of an open-bottom-sheet action, which Gson reads from JSON: page data or a
 * response wrapper, API parameters, sheet config and extras. It exposes the response through
 * ICwPageResponseHolder and accepts extras through ExtrasReceiver. It supplies clones built by
 * copy. Subclasses can override type.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet

import com.calvizo.calvizoCommonsKit.base.action.interfaces.ExtrasReceiver
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.utils.interfaces.SerializableCloneProvider
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.CwBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwPageResponseWrapper
import com.calvizo.commonWidgetizedUiKit.models.page.response.interfaces.ICwPageResponseHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class OpenCwBottomSheetDataV2(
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
    var config: CwBottomSheetConfig? = null,
    @Expose
    @SerializedName("extras")
    @set:JvmName("assignExtras")
    var extras: Map<String, Any>? = null,
) : Serializable, ICwPageResponseHolder, ExtrasReceiver, SerializableCloneProvider {

    /**
     * The property setter is renamed to assignExtras on the JVM, which leaves the name setExtras
     * free for this interface method without a signature clash.
     */
    override fun setExtras(extras: Map<String, Any>?) {
        this.extras = extras
    }

    /**
     * Gives a data-class-style copy for this open class. The new object shares the same data,
     * response, params, config and extras map references rather than duplicating them.
     */
    fun copy(
        data: CwBasePageResponse? = this.data,
        response: CwPageResponseWrapper? = this.response,
        apiParams: ApiParams? = this.apiParams,
        config: CwBottomSheetConfig? = this.config,
        extras: Map<String, Any>? = this.extras,
    ): OpenCwBottomSheetDataV2 {
        return OpenCwBottomSheetDataV2(data, response, apiParams, config, extras)
    }
    /**
     * A subclass instance is cloned as a plain OpenCwBottomSheetDataV2, because copy always builds
     * the base class, unless the subclass overrides this.
     */
    override fun getClone(): Serializable {
        return copy()
    }
    open val type: String
        get() = "open_bottom_sheet_v2"
}
