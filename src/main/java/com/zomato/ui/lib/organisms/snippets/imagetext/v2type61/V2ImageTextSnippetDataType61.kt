/*
 * Holds the snippet's server JSON as Gson-mapped properties: each @SerializedName key fills the
 * matching field. The interfaces it implements let shared image-text, background and shadow code
 * read these fields without depending on this concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type61

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.HasShadowConfig
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ImageTextSnippetData
import java.io.Serializable

open class V2ImageTextSnippetDataType61(
    @Expose @SerializedName("identifier") val id: String? = null,
    @Expose @SerializedName("bg_color") override val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") override val borderColor: ColorData? = null,
    @Expose @SerializedName("corners") override var cornerRadiusModel: CornerRadiusData? = null,
    @Expose @SerializedName("show_elevation") override var hasElevation: Boolean? = null,
    @Expose @SerializedName("tag") val tagTitle: TagData? = null,
    @Expose @SerializedName("tag_secondary") val tagSubTitle: TagData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("gradient") override val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("should_add_shadow") override var shouldAddShadow: Boolean? = null,
    override var shouldShowMargin: Boolean? = null,
    var tagLayoutConfigData: LayoutConfigData? = null,
    override var cornerRadius: Int? = R.dimen.sushi_spacing_base,
) : HasClickAction,
    ImageTextSnippetData,
    HasBgColor,
    Serializable,
    HasShadowConfig
