/*
 * Key and value pair carried as ActionData; value is typed Any, so Gson fills it with whatever
 * generic structure the JSON holds.
 */
package com.zomato.android.zcommons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class InteractionsParamsData(
  @Expose @SerializedName("key") val key: String? = null,
  @Expose @SerializedName("value") val value: Any? = null
) : ActionData
