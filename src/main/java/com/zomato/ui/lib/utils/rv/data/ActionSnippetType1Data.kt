/*
 * Describes one snippet row, parsed by Gson, with an image, a title, a subtitle, a right-side
 * icon, a click action, and background and border colours. It takes part in the shared list and
 * snippet contracts as universal list data, a spacing holder, a background-colour holder and an
 * accessible item. The click action, background colour and border colour are vars, so they can be
 * changed after parsing.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ActionSnippetType1Data(

    @Expose
    @SerializedName("image")
    val image: ImageData? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,

    @Expose
    @SerializedName("click_action")
    override var clickAction: ActionItemData? = null,

    override val spacingConfiguration: SpacingConfiguration? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null

) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, BgColorHolder, AccessibleItem
