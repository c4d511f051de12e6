/*
 * Wraps the post_body string for opening money settings; unlike its neighbours it is Serializable
 * but not an ActionData.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenMoneySettingsData(
    @SerializedName("post_body") @Expose val postBody: String? = null
) : Serializable
