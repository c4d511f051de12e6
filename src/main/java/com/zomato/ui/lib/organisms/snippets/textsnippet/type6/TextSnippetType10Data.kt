/*
 * Holds a text snippet's server content (a title, two subtitles, left and right icons and a click
 * action), which Gson fills from the JSON keys named in the annotations. Through its interfaces it
 * also gives list rendering a background colour, corner radii and spacing. Two mutable flags let
 * code switch off impression and click tracking for this item.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder

open class TextSnippetType10Data(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null,
    @Expose
    @SerializedName("left_icon")
    val leftIcon: IconData? = null,
    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,
    @Expose
    @SerializedName("click_action")
    val actionItemData: ActionItemData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("top_radius")
    override var topRadius: Float? = null,
    @Expose
    @SerializedName("bottom_radius")
    override var bottomRadius: Float? = null,
    val applyLeftIconSpacing: Boolean = false,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var disableSnippetImpressionTracking: Boolean = false,
    var disableSnippetClickTracking: Boolean = false
) : BaseTrackingData(),
    UniversalRvData,
    BgColorHolder,
    RvItemHelper,
    SpacingConfigurationHolder,
    CornerRadiusHolder {
    @JvmName("getTitleDataFun")
    fun getTitleData(): TextData? = titleData

    @JvmName("getSubtitleFun")
    fun getSubtitle(): TextData? = subtitle

    @JvmName("getSubtitle2Fun")
    fun getSubtitle2(): TextData? = subtitle2

    @JvmName("getLeftIconFun")
    fun getLeftIcon(): IconData? = leftIcon

    @JvmName("getRightIconFun")
    fun getRightIcon(): IconData? = rightIcon

    @JvmName("getActionItemDataFun")
    fun getActionItemData(): ActionItemData? = actionItemData

    /**
     * Both flags default to false, so tracking stays on unless a caller sets the flag after
     * construction.
     */
    override fun disableImpressionTracking(): Boolean = disableSnippetImpressionTracking

    override fun disableClickTracking(): Boolean = disableSnippetClickTracking
}
