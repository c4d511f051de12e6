/*
 * Widget payload with title and subtitle text, a right button that carries a loader, and optional
 * snippet and layout configuration, all read by Gson.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.ButtonDataWithLoader
import com.calvizo.calvizoCommonsKit.ui.spacing.SnippetLayoutConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.io.Serializable

/**
 * Only the two config fields have defaults; title, subtitle and rightButton must be passed
 * explicitly by Kotlin callers, though each may be null.
 */
data class BType237Data(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonDataWithLoader?,
    @SerializedName("snippet_config")
    @Expose
    val snippetConfig: SnippetConfig? = null,
    @SerializedName("layout_config")
    @Expose
    val layoutConfig: SnippetLayoutConfig? = null
): BaseWidgetData(), Serializable
