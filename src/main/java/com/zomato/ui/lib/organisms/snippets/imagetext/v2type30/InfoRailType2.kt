/*
 * Holds one rail entry that Gson reads from JSON. The entry has a title, an image and a right-hand
 * button, mapped from the keys title, image and right_button, and each of them is optional.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every parameter defaults to null, so Kotlin generates a no-argument constructor that Gson can
 * call, and any key missing from the payload leaves its property null.
 */
data class InfoRailType2(
    @Expose @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose @SerializedName("right_button")
    val buttonData: ButtonData? = null
) : BaseSnippetData(),
    HasBgColor,
    HasRightImage,
    RvItemHelper,
    UniversalRvData
