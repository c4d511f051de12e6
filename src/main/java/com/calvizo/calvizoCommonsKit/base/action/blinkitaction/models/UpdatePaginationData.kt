/*
 * Pairs optional Pagination data with an is_enabled flag, both read from their serialized names
 * and left null when absent.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.models.Pagination
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdatePaginationData(
    @Expose
    @SerializedName("data")
    val data: Pagination? = null,
    @Expose
    @SerializedName("is_enabled")
    val isEnabled: Boolean? = null
) : Serializable
