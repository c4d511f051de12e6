/*
 * Describes the body revealed when a type-13 accordion is open: an optional image and an optional
 * text. The view shows each part only when its url or text is non-blank, and it sizes the image
 * from the image's aspect ratio.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class AccordionSnippetDataType13ExpandData(

    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

): Serializable, HasRightImage, TitleDataHolder
