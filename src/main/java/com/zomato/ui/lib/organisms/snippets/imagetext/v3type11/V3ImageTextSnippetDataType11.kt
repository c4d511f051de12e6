/*
 * Holds the data for one image-and-text snippet row, read from JSON by Gson through the annotated
 * keys, with "subtitle1" and "click_action" also accepted for the subtitle and action fields. The
 * interfaces it implements let lists render it, attach click actions and read its spacing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

/**
 * Among the constructor fields, only spacingConfiguration has no Gson annotations, and only
 * bgColor has no default, so Kotlin callers must pass bgColor. Both are var, so they can be
 * replaced after construction.
 */
data class V3ImageTextSnippetDataType11(
    @SerializedName("left_image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName(value = "subtitle", alternate = ["subtitle1"])
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,
    @SerializedName("right_title")
    @Expose
    val rightTitle: TextData? = null,
    @SerializedName(value = "action", alternate = ["click_action"])
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData?,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null
) : InteractiveBaseSnippetData(),
    Serializable,
    UniversalRvData,
    SnippetContentData,
    SpacingConfigurationHolder,
    RvItemHelper {

    /**
     * Returning false keeps click tracking on for this snippet.
     */
    override fun disableClickTracking(): Boolean = false

    /**
     * Returning false keeps impression tracking on as well.
     */
    override fun disableImpressionTracking(): Boolean = false

}
