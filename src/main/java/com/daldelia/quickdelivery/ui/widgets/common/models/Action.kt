package com.daldelia.quickdelivery.ui.widgets.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The tap action of a widget: the deeplink it opens. Some payloads send "None" in place of a
 * deeplink, which callers check for.
 */
data class Action(
        @Expose @SerializedName("default_uri") val defaultUri: String? = null,
) : Serializable
