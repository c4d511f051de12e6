/*
 * Gson response model holding follow-up actions and a success flag. Both are nullable, so missing
 * keys give null rather than an empty list or false.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

import java.io.Serializable

data class FetchApiResponseModel(
    @SerializedName("actions")
    @Expose val actions: List<ActionItemData> ?= null,
    @SerializedName("success")
    @Expose val isSuccess: Boolean?  = null
) : Serializable
