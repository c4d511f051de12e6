/*
 * Holds the payload for a row showing one image beside a title on a coloured background. Gson
 * fills the image, bg_color and title keys, and ZV3ImageTextSnippetType19 reads those three fields
 * in setData to draw the row.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.SnippetData

data class V3ImageTextSnippetDataType19(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("bg_color") @Expose var snippetBGColor: ColorData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var gradientColorData: GradientColorData? = null,
    override var bgColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, RvItemHelper, BgColorHolder, SnippetData
