/*
 * Names which sticky overlay type to remove. Gson converts the type key into a StickyType and
 * leaves null when the key is missing.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions

import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RemoveOverlayComponents(
    @SerializedName("type")
    @Expose
    val type: StickyType? = null
) : Serializable
