/*
 * Holds one plan widget's parsed data: a current state plus a map from each state to the content
 * shown in that state, so the view picks what to draw by looking state up in stateConfig. Because
 * state is a var, reassigning it and binding again switches the content. The span and spacing
 * fields carry no Gson annotations, unlike the JSON fields.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * Any state with no key in stateConfig resolves to no content at all.
 */
data class PlanWidgetSnippetDataType3(
    @SerializedName("id")
    @Expose
    override val id: String?,
    @SerializedName("hash")
    @Expose
    val comparisonHash: String?,
    @SerializedName("state")
    @Expose
    var state: PlanSnippetDataType3State?,
    @SerializedName("state_config")
    @Expose
    val stateConfig: Map<PlanSnippetDataType3State, PlanSnippetDataType3>?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var spacingConfiguration: SpacingConfiguration?
) : BaseSnippetData(),
    UniversalRvData,
    RvItemHelper,
    SpanLayoutConfigOwner,
    SpacingConfigurationHolder,
    IdentifiableData
