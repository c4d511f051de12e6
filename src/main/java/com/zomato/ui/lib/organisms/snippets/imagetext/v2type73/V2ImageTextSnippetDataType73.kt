/*
 * Declares the JSON-backed model for the type-73 image-and-text snippet. Gson fills each
 * @Expose/@SerializedName property from its key: image, title, subtitle1, strip_color, bg_color,
 * gradient, border_color, corners and elevation. The class only holds values, and it implements
 * the shared snippet, click-action, recycler-item and Serializable contracts.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type73

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.ImageTextSnippetData

import java.io.Serializable

class V2ImageTextSnippetDataType73(
    @Expose
    @SerializedName("image")
    val imageData: ImageData?,

    @Expose
    @SerializedName("title")
    override val titleData: TextData?,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData?,

    @Expose
    @SerializedName("strip_color")
    val stripColor: ColorData?,

    @SerializedName("bg_color")
    @Expose
    override val bgColor: ColorData?,

    @SerializedName("gradient")
    @Expose
    override val gradientColorData: GradientColorData?,

    @SerializedName("border_color")
    @Expose
    override val borderColor: ColorData?,

    @SerializedName("corners")
    @Expose
    override var cornerRadiusModel: CornerRadiusData?,

    @SerializedName("elevation")
    @Expose
    override var hasElevation: Boolean?,

    override var shouldShowMargin: Boolean?,
    override var cornerRadius: Int?
) : BaseSnippetData(),
    HasClickAction,
    ImageTextSnippetData,
    Serializable,
    RvItemHelper,
    UniversalRvData
