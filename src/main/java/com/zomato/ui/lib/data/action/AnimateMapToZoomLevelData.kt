/*
 * Carries a nullable zoom level, read from the "zoom_level" JSON field, as an action payload.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class AnimateMapToZoomLevelData(@Expose @SerializedName(value = "zoom_level") val zoomLevel: Float? = null) : ActionData
