/*
 * Values a badge type can take in JSON.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson reads each constant from its SerializedName string; any other string becomes null.
 */
enum class BadgeType {
    @SerializedName("ETA")
    @Expose
    ETA,
    
    @SerializedName("OTHERS")
    @Expose
    OTHERS,

    @SerializedName("DUMMY")
    @Expose
    DUMMY
}
