/*
 * Gson model for the collapsed state: an optional bottom-left image and a list of actions, with
 * every field nullable and Serializable so it can go in a Bundle.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class CollapsedStateData(
    @SerializedName("bottom_left_image")
    @Expose val bottomLeftImage: ImageData? = null,
    @SerializedName("actions")
    @Expose val actions: List<ActionItemData>? = null
) : Serializable
