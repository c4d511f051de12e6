/*
 * Gson-mapped, serializable payload that updates a media preview snippet found by its identity:
 * whether it is loading, shows an error or shows a bottom button, and which actions to remove.
 * Because it implements IdentificationDataHolder, identificationData is an overridden var that can
 * be read and replaced through that interface.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import java.io.Serializable

data class UpdateMediaPreviewSnippet(
    @SerializedName("identity") @Expose override var identificationData: IdentificationData? = null,
    @SerializedName("is_loading") @Expose val isLoading: Boolean? = false,
    @SerializedName("should_show_error") @Expose val shouldShowError: Boolean? = false,
    @SerializedName("should_show_bottom_button") @Expose val shouldShowBottomButton: Boolean? = false,
    @SerializedName("remove_actions") @Expose val removeActions: List<ActionItemData?>? = null
) : Serializable, IdentificationDataHolder
