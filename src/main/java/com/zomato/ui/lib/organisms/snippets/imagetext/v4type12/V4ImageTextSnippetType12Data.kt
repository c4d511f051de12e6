/*
 * Holds the content of one image-text snippet: a title, a left and a right image, a background
 * colour and a corner radius, each read from its JSON key through Gson. It also carries list-level
 * spacing, background and margin settings. Unlike the other fields, these have no @SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetInteractionListener
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every field is nullable and defaults to null, so a missing key leaves null and the view falls
 * back to its own defaults. bgColor and marginConfigData are var, so they can change after
 * parsing. The view paints snippetBgColor, not bgColor.
 */
data class V4ImageTextSnippetType12Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("right_image") @Expose val rightImage: ImageData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("snippet_bg_color") @Expose val snippetBgColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override var bgColor: ColorData? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    var marginConfigData: MarginConfigData? = null
) : BaseSnippetData(), UniversalRvData, RvItemHelper, SnippetInteractionListener, SpacingConfigurationHolder, BgColorHolder, IdentifiableData
