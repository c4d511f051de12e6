/*
 * Holds an optional footer image, read by Gson from the "image" key, as both a footer snippet and
 * a universal list item.
 */
package com.zomato.ui.lib.organisms.snippets.footer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class FooterSnippetType1Data(
    @Expose
    @SerializedName("image")
    val footerImage: ImageData? = null,
) : FooterSnippetData, UniversalRvData
