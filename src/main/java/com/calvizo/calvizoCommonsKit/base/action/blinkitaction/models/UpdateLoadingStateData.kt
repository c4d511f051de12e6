/*
 * Gson-mapped, serializable payload that changes a snippet's loading state, naming the target by
 * identity (JSON key identity or id) and carrying the loading flag and an optional overlay to
 * show.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import java.io.Serializable

data class UpdateLoadingStateData(
    @SerializedName(value = "identity", alternate = ["id"]) @Expose val identificationData: IdentificationData? = null,
    @SerializedName("is_loading") @Expose val isLoading: Boolean? = null,
    @SerializedName("loading_overlay_data") @Expose val loadingOverlayData: LoadingErrorOverlayDataType? = null
) : Serializable {
    fun getType(): String = "update_loading_state"
    /**
     * True only when this payload has a non-null id equal to the given one, so a payload without
     * an id matches nothing, not even another null id.
     */
    fun hasSameSnippetId(data: IdentificationData?): Boolean = (identificationData?.id != null && data?.id == identificationData?.id)
}
