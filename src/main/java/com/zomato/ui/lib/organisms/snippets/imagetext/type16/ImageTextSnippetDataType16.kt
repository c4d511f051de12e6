/*
 * Holds the data for one image-and-text card, which ZImageTextSnippetType16 reads in setData to
 * fill its views. Gson fills each annotated field from the JSON key named in its SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every field defaults to null, so a JSON key that is missing leaves its field null. The view then
 * hides that part or uses a fallback. layoutConfig and spacingConfiguration have no Gson
 * annotations. Gson reads them under their field names, or skips them if Expose filtering is on.
 * clickAction and secondaryClickActions override members of InteractiveBaseSnippetData.
 */
data class ImageTextSnippetDataType16(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitleData1: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("bg_image") @Expose val bgImageData: ImageData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    var layoutConfig: LayoutConfigData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null

) : InteractiveBaseSnippetData(), RvItemHelper, UniversalRvData, SpacingConfigurationHolder
