/*
 * Declares the data model for a card snippet with a left image, a left title and subtitle, and a
 * right title and subtitle. Gson fills it from JSON keys, and the card view reads it when an item
 * is bound. The class implements the RecyclerView item, spacing, right-image and tooltip
 * interfaces so the shared list code can handle it like any other row.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.organisms.snippets.helper.CornerType
import java.io.Serializable

data class V3ImageTextSnippetDataType2(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("right_title") val rightTitle: TextData? = null,
    @Expose @SerializedName("right_subtitle") val rightSubtitle: TextData? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("bg_color") val snippetBg: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose
    @SerializedName("corner_radius", alternate = ["bg_corner_radius"])
    var cornerRadius: Float? = null,
    @Expose @SerializedName("bg_corner_type") var cornerType: CornerType = CornerType.NONE,
    override var spacingConfiguration: SpacingConfiguration? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("border") val border: Border? = null,
    var shouldShowMargin: Boolean = false,
    var shouldNotShowElevation : Boolean = true
) : UniversalRvData, RvItemHelper, SpacingConfigurationHolder, HasRightImage, HasTooltipData,
    Serializable
