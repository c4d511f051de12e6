/*
 * Maps indicator position strings from JSON to enum constants.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.SerializedName

/**
 * Gson turns an unlisted string into null, not an error.
 */
enum class IndicatorPosition {
    @SerializedName("outside") OUTSIDE,
    @SerializedName("inside") INSIDE,
    @SerializedName("right") RIGHT,
    @SerializedName("none") NONE,
    @SerializedName("bottom_centre") BOTTOM_CENTRE
}
