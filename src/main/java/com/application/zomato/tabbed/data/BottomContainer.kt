/*
 * Gson-mapped model for a bottom strip with an image, title, right-side image, background colour,
 * click action, tag and optional top separator, each read from the JSON key in its annotation.
 * Every field is nullable and defaults to null, so a missing key leaves that field null.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Through BaseTrackingData it also carries that class's tracking fields. The JSON key
 * right_container fills tagData. Because it implements Serializable, every nested field type must
 * be serializable for Java serialization to succeed.
 */
data class BottomContainer(
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("right_image")
    @Expose
    val rightImageData: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("right_container")
    @Expose
    val tagData: TagData? = null,
    @SerializedName("top_separator")
    @Expose
    val topSeparator: SnippetConfigSeparator? = null
) : BaseTrackingData(),
    Serializable
