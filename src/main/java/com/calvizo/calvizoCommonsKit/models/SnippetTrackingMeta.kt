package com.calvizo.calvizoCommonsKit.models

import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The tracking payload of a snippet: the meta of the widget that holds it and, for a snippet
 * inside a container, the meta of the child itself. childMeta is a var so it can be set once the
 * child is known.
 */
data class SnippetTrackingMeta(
    @SerializedName("parent_meta")
    @Expose
    val parentMeta: BaseTrackingData? = null,

    @SerializedName("child_meta")
    @Expose
    var childMeta: BaseTrackingData? = null,
) : Serializable
