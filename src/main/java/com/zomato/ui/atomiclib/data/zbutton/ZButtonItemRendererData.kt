/*
 * Wraps a single ZButtonItemData with optional styling so it can be handed to the list and snippet
 * code as one item. The implemented interfaces expose background colour, corner radii, border,
 * spacing, themed config and an id. Most of these fields are vars, so they can be changed after
 * the item is built.
 */
package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.ThemedConfigProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanAwareMarker
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigHolder
import com.zomato.ui.atomiclib.data.ThemedConfigData

/**
 * Only zButtonItemData is required, and all other fields default to null or false. Because this is
 * a data class, equals, hashCode and copy cover every constructor field, including the mutable
 * ones. Changing shouldShowLoader or bgColor on an instance therefore changes its equality and
 * hash, which matters wherever items are compared or used as keys.
 */
data class ZButtonItemRendererData(
    val zButtonItemData: ZButtonItemData,
    override var bgColor: ColorData? = null,
    override var trackingDataList: List<TrackingData>? = null,
    var shouldShowLoader: Boolean = false,
    override var bottomRadius: Float? = null,
    override var topRadius: Float? = null,
    override var border: Border? = null,
    override var spacingConfigData: SpacingConfigData? = null,
    override val id: String? = null,
    override val themedConfig: List<ThemedConfigData>? = null,
    var overriddenTrackingId: String? = null
) : BaseSnippetData(), UniversalRvData, BgColorHolder, SpanAwareMarker, ThemedConfigProvider, IdentifiableData,
    SpacingConfigHolder
