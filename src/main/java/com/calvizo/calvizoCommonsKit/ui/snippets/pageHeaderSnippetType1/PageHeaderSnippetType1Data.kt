/*
 * Holds the Gson-deserialized content of a page header: title and subtitle text, a background
 * image, a right-side image and an optional top spacing for that image. Every field defaults to
 * null, so missing JSON keys leave those parts unset.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.pageHeaderSnippetType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class PageHeaderSnippetType1Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("right_image") @Expose val rightImage: ImageData? = null,
    @SerializedName("right_image_top_spacing") @Expose val rightImageTopSpacing: Int? = null
) : BaseSnippetData(), UniversalRvData
