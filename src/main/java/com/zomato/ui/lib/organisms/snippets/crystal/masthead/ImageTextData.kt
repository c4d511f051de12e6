/*
 * Holds one carousel item parsed from JSON, with its title, image, background image, corner radius
 * and click action. It also holds a snippetHeight that is not read from JSON and starts at 0.
 * MastheadImageTextView sizes its image from snippetHeight, so the default of 0 gives the image
 * zero height.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SnippetHeightProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class ImageTextData(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,

    @SerializedName("bg_image")
    @Expose
    val bgImageData: ImageData? = null,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    override var snippetHeight: Int = 0

): BaseTrackingData(), SnippetHeightProvider
