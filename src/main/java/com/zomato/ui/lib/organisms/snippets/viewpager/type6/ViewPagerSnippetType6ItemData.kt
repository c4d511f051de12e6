/*
 * Describes one item in a type 6 view pager: an image, a title and a tag, each optional and read
 * from JSON by Gson. As a data class, two items are equal when all three values match.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData
import java.io.Serializable

data class ViewPagerSnippetType6ItemData(

    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,

    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,

    @Expose
    @SerializedName("tag")
    val tag: TagData? = null
) : Serializable, BaseViewPagerItemData()
