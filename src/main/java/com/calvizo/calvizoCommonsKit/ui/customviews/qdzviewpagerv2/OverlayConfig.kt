/*
 * Holds one optional position from the expand_at_position key, which is null when the key is
 * absent.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OverlayConfig(
    @Expose
    @SerializedName("expand_at_position")
    val expandOnPosition: Int? = null,
) : Serializable
