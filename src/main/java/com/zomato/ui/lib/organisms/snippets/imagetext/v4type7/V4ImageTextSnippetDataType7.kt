/*
 * Describes one list item read from snake_case JSON keys: a title, a left image, a right icon, a
 * background colour or gradient, a border, and a primary click action plus a list of secondary
 * ones. The class extends InteractiveBaseSnippetData and implements UniversalRvData and
 * RvItemHelper, and clickAction and secondaryClickActions override members declared in those
 * supertypes.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every property defaults to null, so absent keys stay null. As a data class, its equals and
 * hashCode compare all eight constructor properties, including bgColorData and bgGradientData even
 * when only one of them is set.
 */
data class V4ImageTextSnippetDataType7(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData? = null,

    @SerializedName("right_icon")
    @Expose
    val rightIconData: IconData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColorData: ColorData? = null,

    @SerializedName("bg_gradient")
    @Expose
    val bgGradientData: GradientColorData? = null,

    @SerializedName("border")
    @Expose
    val borderData: Border? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper
