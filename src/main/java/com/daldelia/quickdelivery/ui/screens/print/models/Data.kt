/*
 * Gson wrapper holding an optional ApiData under the api_data key.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Data (@SerializedName("api_data") @Expose val apiData : ApiData? = null) : Serializable
