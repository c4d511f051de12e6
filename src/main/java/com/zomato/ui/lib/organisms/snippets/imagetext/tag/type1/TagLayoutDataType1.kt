/*
 * Holds one list of tag items, each a TagLayoutItemDataType1, plus the background, id, spacing and
 * button and flow-layout settings that go with that list. It implements UniversalRvData,
 * BgColorHolder, IdentifiableData and SpacingConfigurationHolder, so it can be passed to code
 * written against those interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * buttonDimension is the only setting with a non-null default (2); the others stay null unless
 * assigned, and data and id are the only read-only properties.
 */
data class TagLayoutDataType1(
    val data: List<TagLayoutItemDataType1>? = null,
    override var bgColor: ColorData? = null,
    override val id: String? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var buttonDimension: Int = 2,
    var buttonTextSize: Int? = null,
    var buttonTextAppearance: Int? = null,
    var buttonGravity: Int? = null,
    var flowLayoutVerticalSpacing: Int? = null,
    var flowLayoutHorizontalSpacing: Int? = null,
    var flowLayoutConfigData: LayoutConfigData? = null,
    var flowLayoutMaxLines: Int? = null,
) : BaseTrackingData(), UniversalRvData, BgColorHolder, IdentifiableData, SpacingConfigurationHolder
