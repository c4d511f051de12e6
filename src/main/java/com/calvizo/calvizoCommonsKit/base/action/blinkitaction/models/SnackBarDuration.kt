/*
 * Lists the snackbar durations that Gson reads from "long", "short" and "indefinite", each with an
 * integer value.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.SerializedName

enum class SnackBarDuration(val value: Int?) {
    @SerializedName("long")
    LONG(-0),

    @SerializedName("short")
    SHORT(-1),

    @SerializedName("indefinite")
    INDEFINITE(-2)
}
