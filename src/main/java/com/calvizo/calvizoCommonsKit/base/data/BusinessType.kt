/*
 * Lists two business types; Gson maps each to and from its SerializedName string rather than its
 * constant name.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class BusinessType(value: String) : Serializable {

    @SerializedName("o2")
    @Expose
    DELIVERY("o2"),

    @SerializedName("takeaway")
    @Expose
    TAKEAWAY("takeaway")
}
