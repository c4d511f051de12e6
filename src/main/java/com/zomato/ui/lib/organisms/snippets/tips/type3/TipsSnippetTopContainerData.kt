/*
 * Holds the content for the top container of a tips snippet: a title, an image, two subtitle
 * lines, a right icon and a flag for skipping text wrap. Gson fills each field from the JSON key
 * in its @SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.tips.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every property is nullable and has a default, so a key missing from the JSON leaves that part
 * empty. shouldSkipTextWrap defaults to false but may still be null.
 */
data class TipsSnippetTopContainerData(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,

    @SerializedName("should_skip_text_wrap")
    @Expose
    val shouldSkipTextWrap: Boolean? = false,

    @SerializedName("right_icon")
    @Expose
    val rightIconData: IconData? = null
    ) : Serializable
