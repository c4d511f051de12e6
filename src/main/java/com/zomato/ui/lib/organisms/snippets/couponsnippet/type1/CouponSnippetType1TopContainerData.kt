/*
 * Describes the coupon's top area: a left tag, a right title and an image sizing config, each read
 * from JSON and null when absent.
 */
package com.zomato.ui.lib.organisms.snippets.couponsnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Serializable so it can be serialized as part of the parent snippet data.
 */
data class CouponSnippetType1TopContainerData(
    @Expose
    @SerializedName("top_left_tag")
    val topLeftTagData: TagData? = null,
    @Expose
    @SerializedName("top_right_title")
    val topRightTitleData: TextData? = null,
    @Expose
    @SerializedName("image_size_handling_config")
    val imageSizeHandlingConfigData: ImageSizeHandlingConfigData? = null,
) : Serializable
