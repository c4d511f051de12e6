/*
 * Serializable action carrying one optional database identifier key, which Gson reads from
 * "db_identifier_key".
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ObserveDatabaseActionData(

    @SerializedName(DB_IDENTIFIER_KEY) @Expose val key: String? = null
) : Serializable {
    companion object {
        const val DB_IDENTIFIER_KEY = "db_identifier_key"
    }
}
