/*
 * Holds the parsed JSON for one widget: plain and styled titles, a snippet config, detail lines
 * and an optional call to action. Every field is nullable and defaults to null, so any key missing
 * from the JSON leaves its field null.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.io.Serializable

data class BType214Data(
    @Expose
    @SerializedName("title") val title: String? = null,

    @Expose
    @SerializedName("snippet_title") val heading: TextData? = null,
    @Expose
    @SerializedName("snippet_subtitle") val subHeading: TextData? = null,

    @Expose
    @SerializedName("subtitle") val subtitle: String? = null,

    @Expose
    @SerializedName("snippet_config") val snippetConfig: SnippetConfig? = null,

    @Expose
    @SerializedName("details") val details: List<TextData>? = null,

    @Expose
    @SerializedName("cta") val cta: Cta? = null
) : BaseWidgetData(), Serializable {
    /**
     * Also Serializable, so the call to action stays serializable with its parent. The action
     * value is kept as a plain string.
     */
    data class Cta(
        @Expose
        @SerializedName("text") val ctaText: TextData? = null,
        @Expose
        @SerializedName("action") val action: String? = null
    ) : Serializable
}
