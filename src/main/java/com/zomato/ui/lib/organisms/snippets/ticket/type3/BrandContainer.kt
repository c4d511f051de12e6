/*
 * Gson-mapped model for the ticket's brand row: the view shows titleData as markdown text and
 * sizes and loads imageData, hiding the row when this container is absent.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BrandContainer(

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null

) : Serializable, HasBgColor, HasRightImage
