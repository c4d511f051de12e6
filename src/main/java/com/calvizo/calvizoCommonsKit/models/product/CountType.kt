/*
 * Two count kinds, matched from the JSON strings "default" and "group" by their serialized names.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class CountType {
    @SerializedName("default")
    @Expose
    DEFAULT,

    @SerializedName("group")
    @Expose
    GROUP
}
