/*
 * Holds one info row decoded from JSON with an optional leading image, a title exposed through
 * HasRightImage, and up to three subtitles.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field is nullable with a null default, so a key missing from the payload leaves only that
 * part null. The "title" key fills titleData, which overrides the HasRightImage member.
 */
data class InfoItemData(
    @SerializedName("leading_image") @Expose val leadingImage: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1Data: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null
) : Serializable, HasRightImage
