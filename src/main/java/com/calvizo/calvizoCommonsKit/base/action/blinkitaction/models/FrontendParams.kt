/*
 * Carries three optional strings that Gson maps from the storage_type, storage_key and backend_key
 * JSON keys, each left null when its key is missing.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FrontendParams(
    @Expose
    @SerializedName("storage_type")
    val storageType: String? = null,
    @Expose
    @SerializedName("storage_key")
    val storageKey: String? = null,
    @Expose
    @SerializedName("backend_key")
    val backendKey: String? = null
) : Serializable
