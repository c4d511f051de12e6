/*
 * Gson-mapped event config holding nullable per-integration settings in a map keyed by string.
 */
package com.daldelia.blinkitanalytics.networking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventConfig(

    @SerializedName("integrations")
    @Expose
    val integrations: Map<String, IntegrationConfig?>? = null

) : Serializable
