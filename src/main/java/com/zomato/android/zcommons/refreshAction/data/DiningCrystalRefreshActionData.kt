/*
 * Carries a dining refresh action's parameters, parsed by Gson as an ActionData payload; the
 * piggyback and debounce flags arrive as Int, not Boolean.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * loaderIndexes is a Set, so duplicate entries in the JSON array collapse into one.
 */
data class DiningCrystalRefreshActionData(
    @Expose
    @SerializedName("should_piggyback_request")
    val shouldPiggyBackRequest: Int? = null,
    @Expose
    @SerializedName("form_key")
    val formKey: String? = null,
    @Expose
    @SerializedName("form_value")
    val formValue: String? = null,
    @Expose
    @SerializedName("loader_type")
    val loaderType: ZomatoPayLoaderType? = null,
    @Expose
    @SerializedName("load_indexes")
    val loaderIndexes: Set<String>? = null,
    @Expose
    @SerializedName("debounce")
    val shouldDebounce: Int? = null
) : ActionData
