/*
 * Gson-mapped integration settings holding the optional list from the "table_names" field.
 */
package com.daldelia.blinkitanalytics.networking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IntegrationConfig(

    @SerializedName("table_names")
    @Expose
    val tableNames: List<String>? = null

) : Serializable
