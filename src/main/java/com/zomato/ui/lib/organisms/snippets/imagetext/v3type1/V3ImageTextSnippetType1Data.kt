/*
 * Holds the server-sent content for one image-text snippet. Gson annotations map each JSON key to
 * a field: title, subtitle, tap action, left image, right title and button, an optional bottom
 * container and a background color. Every field is nullable and defaults to null, so a key that is
 * absent stays null. The class is a recycler list item, and its four spacing getters read values
 * through the SpacingConfigurationHolder defaults.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

data class V3ImageTextSnippetType1Data(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null,
    @SerializedName("right_title")
    @Expose
    val rightTitle: TextData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, RvItemHelper, SpacingConfigurationHolder, HasRightImage, HasTooltipData {
    /**
     * Each of the four spacing overrides calls the SpacingConfigurationHolder implementation by
     * name, which picks it over any same-named member from the other supertypes.
     */
    override fun getBottomSpacing(): Int {
        return super<SpacingConfigurationHolder>.getBottomSpacing()
    }

    override fun getLeftSpacing(): Int {
        return super<SpacingConfigurationHolder>.getLeftSpacing()
    }

    override fun getRightSpacing(): Int {
       return super<SpacingConfigurationHolder>.getRightSpacing()
    }

    override fun getTopSpacing(): Int {
       return  super<SpacingConfigurationHolder>.getTopSpacing()
    }
}
