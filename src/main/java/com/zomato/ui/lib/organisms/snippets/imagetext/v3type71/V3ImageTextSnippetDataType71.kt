/*
 * A Gson-mapped model for the type 71 image-text snippet. Each field takes its value from the JSON
 * key named in its SerializedName annotation. The title and subtitle fields override interface
 * properties, and id satisfies IdentifiableData. bgColor and id are var, so they can be changed
 * after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type71

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

/**
 * The JSON key "subtitle1" maps to subtitleData and "button" maps to buttonData. All fields
 * default to null when their key is absent.
 */
class V3ImageTextSnippetDataType71(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Float? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("bg_image") @Expose val bgImageData: ImageData? = null,
    @SerializedName("top_image") @Expose val topImageData: ImageData? = null,
    override var id: String? = null) : Serializable, UniversalRvData, RvItemHelper, HasRightImage, HasTooltipData, IdentifiableData
