/*
 * Holds the content of one type-3 pager page. Gson fills the title, first subtitle, image, button
 * and layout config from their serialized keys. hasNonScrollableParent has no @SerializedName or
 * @Expose, and it is a var, so code can set it after parsing. ZViewPagerType3Item reads it to
 * choose how to size the image.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

/**
 * Every property has a default, so Kotlin generates a no-arg constructor, and any key missing from
 * the JSON keeps its null or false default.
 */
data class ViewPagerSnippetType3ItemData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("layout_config") @Expose val layoutConfigData: LayoutConfigData? = null,
    var hasNonScrollableParent: Boolean = false
) : BaseViewPagerItemData(), SnippetContentData
