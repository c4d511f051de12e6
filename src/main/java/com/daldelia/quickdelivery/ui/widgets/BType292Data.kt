/*
 * Carries a list of Thumbnail items and a Float visible_cards value, both parsed from JSON by
 * Gson.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * visibleCards is the only var, so it may be reset after parsing; both fields default to null.
 */
data class BType292Data(
    @Expose @SerializedName("thumbnails") val thumbnails: List<Thumbnail>? = null,
    @Expose @SerializedName("visible_cards") var visibleCards: Float? = null
) : BaseWidgetData(), Serializable
