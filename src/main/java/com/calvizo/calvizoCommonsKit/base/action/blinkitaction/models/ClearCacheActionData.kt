/*
 * Names the cache database to clear through its "db_identifier_key" value. That key is also a
 * constant, so other code can build the same JSON.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ClearCacheActionData(
    @Expose
    @SerializedName(DB_IDENTIFIER_KEY)
    val dbIdentifierKey: String? = null
) : Serializable {

    val type: String
        get() = "clear_cache"

    companion object {
        const val DB_IDENTIFIER_KEY = "db_identifier_key"
    }
}
