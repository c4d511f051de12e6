/*
 * Describes one offer card that Gson reads from JSON: text lines, border, background and shadow
 * colors, two images, a button and an icon. Every field is nullable and defaults to null, so a key
 * missing from the payload leaves that part absent.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Title, the first two subtitles and the image are interface overrides, so code that works through
 * TextDataProvider reads them. The JSON key subtitle1 feeds subtitleData, and subtitle3 stays
 * outside the interface.
 */
data class GenericCrystalOffersData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("border") @Expose val border: Border? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("shadow_color") @Expose val shadowColor: ColorData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("icon") @Expose val iconData: IconData? = null,
    @SerializedName("top_right_image") @Expose val topRightImage: ImageData? = null
) : Serializable, TextDataProvider, HasBgColor
