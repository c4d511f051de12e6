/*
 * Holds a search query that Gson reads from the "query", "q" or "keyword" key, and type always
 * reports "search".
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class CalvizoSearchActionData(
    @Expose
    @SerializedName(
        value = "query",
        alternate = [
            "q",
            "keyword"
        ]
    )
    val query: String
) : Serializable {

    val type: String
        get() = "search"
}
