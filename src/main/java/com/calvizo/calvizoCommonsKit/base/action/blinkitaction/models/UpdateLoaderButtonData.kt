/*
 * Carries a button loader update keyed by snippet and child ids: whether to show the loader, its
 * color, and a disabled flag for the action.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * isActionDisabled is the only var, and it is a nullable Int, not a Boolean.
 */
data class UpdateLoaderButtonData(
    @Expose
    @SerializedName("show_loader")
    val showLoader: Boolean? = null,

    @Expose
    @SerializedName("is_action_disabled")
    var isActionDisabled: Int? = null,

    @Expose
    @SerializedName("loader_color")
    val loaderColor: ColorData? = null,

    @Expose
    @SerializedName("snippet_id")
    val snippetId: String? = null,

    @Expose
    @SerializedName("child_id")
    val childId: String? = null
) : Serializable
