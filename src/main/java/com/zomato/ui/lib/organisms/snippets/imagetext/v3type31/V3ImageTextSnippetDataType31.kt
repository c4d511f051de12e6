/*
 * Holds the server-driven content of one image-text snippet: three text lines, four images at
 * fixed positions (left, top, right, bottom), a tap action, and background styling. Gson fills
 * each annotated property from the JSON key it names, and any key left out stays null.
 * ZV3ImageTextSnippetType31 reads these fields in setData. The renderer is registered for this
 * class, and the recycler-list interfaces let this object travel as a list item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type31

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

/**
 * The overridden properties fill in members that the supertypes declare. In setData, bg_gradient
 * wins over bg_color, and corner_radius is treated as dp and turned into pixels.
 * secondaryClickActions has no Gson annotations, so no JSON key is named for it.
 */
class V3ImageTextSnippetDataType31(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData? = null,
    @SerializedName("top_image")
    @Expose
    val topImageData: ImageData? = null,
    @SerializedName("right_image")
    @Expose
    val rightImageData: ImageData? = null,
    @SerializedName("bottom_image")
    @Expose
    val bottomImageData: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("bg_gradient")
    @Expose
    val gradientColorData: GradientColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,
) : InteractiveBaseSnippetData(),
    Serializable,
    UniversalRvData,
    TextDataProvider,
    RvItemHelper
