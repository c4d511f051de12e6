/*
 * Holds the parsed JSON for a small widget with a title, an icon URL, a snippet config and a
 * credit flag.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.io.Serializable

/**
 * isCreditApplied is a nullable Boolean, so a missing key gives null, which is different from an
 * explicit false.
 */
data class BType218Data(
    @Expose
    @SerializedName("title") val title: String? = null,
    @Expose
    @SerializedName("is_credit_applied") val isCreditApplied: Boolean? = null,
    @Expose
    @SerializedName("icon_url") val iconURL: String? = null,
    @Expose
    @SerializedName("snippet_config") val snippetConfig: SnippetConfig? = null
) : BaseWidgetData(), Serializable
