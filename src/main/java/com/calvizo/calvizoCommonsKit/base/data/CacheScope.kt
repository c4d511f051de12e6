/*
 * Enumerates three cache scopes; Gson reads and writes each by its SerializedName string, which
 * matches the constant name.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class CacheScope : Serializable {
    @SerializedName("GLOBAL")
    @Expose
    GLOBAL,

    @SerializedName("PAGE_LEVEL")
    @Expose
    PAGE_LEVEL,

    @SerializedName("DEFAULT")
    @Expose
    DEFAULT,
}
