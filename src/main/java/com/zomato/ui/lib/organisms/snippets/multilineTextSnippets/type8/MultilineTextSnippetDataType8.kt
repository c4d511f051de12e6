/*
 * Holds one snippet's data as Gson reads it from JSON, with the top_container and bottom_container
 * keys filling the two sections.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

/**
 * When either container is null, MultiLineTextSnippetType8 hides that section.
 * spacingConfiguration and layoutConfigData carry no Gson annotations, and layoutConfigData
 * defaults to a new LayoutConfigData, so it is never null.
 */
data class MultilineTextSnippetDataType8(
    @SerializedName("top_container") @Expose
    val topContainer: MultilineType7TopContainer? = null,
    @SerializedName("bottom_container") @Expose
    val bottomContainer: MultilineType7BottomContainer? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : UniversalRvData, RvItemHelper, SpacingConfigurationHolder, Serializable
