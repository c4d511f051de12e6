/*
 * Maps one widget entry from JSON: an action, an id, an image, text, an active flag and an
 * animation type.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.AnimationType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.Action
import java.io.Serializable

/**
 * animation_type has neither SerializedName nor Expose, so Gson reads it under its own name and
 * skips it when only Expose fields are taken; it also has no default, so callers must pass it.
 */
data class BType166Data(
        @SerializedName(value = "action") @Expose
        val action: Action? = null,
        @SerializedName(value = "active") @Expose
        var active: Boolean? = null,
        @SerializedName(value = "id") @Expose
        val id: String? = null,
        @SerializedName(value = "image") @Expose
        val image: String? = null,
        @SerializedName(value = "text") @Expose
        val text: String? = null,
        var animation_type: AnimationType) : BaseWidgetData(), Serializable
