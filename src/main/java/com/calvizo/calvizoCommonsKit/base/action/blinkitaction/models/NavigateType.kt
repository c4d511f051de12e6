/*
 * The two navigation kinds, FINISH and BACK, which Gson maps from their uppercase names.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class NavigateType {
    @SerializedName("FINISH")
    @Expose
    FINISH,

    @SerializedName("BACK")
    @Expose
    BACK
}
