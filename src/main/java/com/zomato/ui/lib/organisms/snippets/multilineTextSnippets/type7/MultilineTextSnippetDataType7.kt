/*
 * Models a multiline text snippet with optional top, middle and bottom containers that Gson fills
 * from JSON. It also holds card styling for corner radius, background color and border color.
 * Several interfaces are met through overridden fields, and layout and spacing settings are kept
 * outside the JSON as vars.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

import java.io.Serializable

class MultilineTextSnippetDataType7 : BaseSnippetData(), Serializable, RvItemHelper,
    ActionDataHolder, BgColorHolder, UniversalRvData, SpacingConfigurationHolder {

    @Expose
    @SerializedName("top_container")
    val topContainerData: TopContainerData? = null

    @Expose
    @SerializedName("middle_container")
    val middleContainerData: MiddleContainerData? = null

    @Expose
    @SerializedName("bottom_container")
    val bottomContainerData: BottomContainerData? = null

    /**
     * cornerRadius and bgColor are vars that override interface members, so they can change after
     * parsing. borderColor stays read-only.
     */
    @Expose
    @SerializedName("corner_radius")
    override var cornerRadius: Int? = null

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null

    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null

    /**
     * Unlike every other field, this one starts as a non-null LayoutConfigData(), so readers never
     * need a null check.
     */
    var layoutConfigData: LayoutConfigData = LayoutConfigData()

    override var spacingConfiguration: SpacingConfiguration? = null
}
