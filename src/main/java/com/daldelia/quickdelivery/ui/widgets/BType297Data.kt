/*
 * Holds one widget's content as read from JSON: a header, an info strip, a list of edit options,
 * snippet and layout settings, a preview image and a button. Each field takes the key named in its
 * SerializedName annotation.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.spacing.SnippetLayoutConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.io.Serializable

/**
 * Every field is nullable, but button has no default value, so Kotlin callers must pass it, even
 * if only as null.
 */
data class BType297Data(
    @Expose
    @SerializedName("header")
    val header: HeaderData? = null,
    @Expose
    @SerializedName("info_strip")
    val infoStrip : InfoStripData? = null,
    @Expose
    @SerializedName("edit_options")
    val editOptions : List<EditOptions>? = null,
    @Expose
    @SerializedName("snippet_config")
    val snippetConfig : SnippetConfig? = null,
    @Expose
    @SerializedName("layout_config")
    val layoutConfig : SnippetLayoutConfig? = null,
    @Expose
    @SerializedName("preview_image")
    val previewImage: ImageData? = null,
    @Expose
    @SerializedName("button")
    val button : ButtonData?
): BaseWidgetData(), Serializable
