/*
 * Holds only the id string Gson reads from the id key. It is null if that key is absent.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RemoveCBFActionData(
    @SerializedName("id")
    @Expose
    val id: String? = null
) : Serializable
