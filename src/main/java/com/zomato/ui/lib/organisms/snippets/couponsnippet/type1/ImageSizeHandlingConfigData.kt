package com.zomato.ui.lib.organisms.snippets.couponsnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Holds the locked and unlocked coupon images together with the config used to handle their size.
 */
data class ImageSizeHandlingConfigData(
    @SerializedName("unlocked_coupon_image")
    @Expose
    val unlockedCouponImageData: ImageData? = null,

    @SerializedName("coupon_image")
    @Expose
    val couponImageData: ImageData? = null,

    @SerializedName("image_config")
    @Expose
    val imageConfigData: ImageConfigData? = null,

    @SerializedName("size_reduction_config")
    @Expose
    val sizeReductionConfigData: SizeReductionConfigData? = null,

    @SerializedName("coupon_count")
    @Expose
    val couponCount: Int? = null,

    @SerializedName("current_unlocked_value")
    @Expose
    val currentUnlockedValue: Int? = null

) : Serializable
