/*
 * Carries a title, a button, an image, a first subtitle and a snippet config, all parsed from JSON
 * by Gson for a BaseWidgetData widget.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfig

/**
 * Unlike the other models here, this is a plain class, so it gets no generated equals, copy or
 * toString; imageData is read from the JSON key image, not image_data.
 */
class BType293Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("button_data") val buttonData: ButtonData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("snippet_config") val snippetConfig: SnippetConfig? = null
) : BaseWidgetData()
