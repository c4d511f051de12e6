/*
 * Carries Gson-parsed data that identifies a container and the snippet or position to select in
 * it, with a flag for scrolling.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import java.io.Serializable

/**
 * Every field is nullable with a null default, so keys absent from the JSON stay null.
 */
data class ContainerSelectionUpdaterData(
    @SerializedName("identity") @Expose override var identificationData: IdentificationData? = null,
    @SerializedName("selected_snippet_id") @Expose val selectedSnippetId: IdentificationData? = null,
    @SerializedName("selected_position") @Expose val selectedPosition: Int? = null,
    @SerializedName("should_scroll") @Expose val shouldScroll: Boolean? = null
) : Serializable, IdentificationDataHolder
