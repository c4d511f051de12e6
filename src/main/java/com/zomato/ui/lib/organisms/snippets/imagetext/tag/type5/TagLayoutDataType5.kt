/*
 * Holds the data for one type-5 tag snippet: the tag content plus optional layout config,
 * background color, id, border and spacing. It implements the list-item, background, identity and
 * spacing holder interfaces so that generic list code can read these fields. Only tagData is
 * required.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * bgColor, border, spacingConfiguration and rvItemData are var, so they can be changed after
 * construction.
 */
data class TagLayoutDataType5(
    val tagData: TagData,
    val layoutConfigData: LayoutConfigData? = null,
    override var bgColor: ColorData? = null,
    override val id: String? = null,
    var rvItemData: UniversalRvData? = null,
    override var border: Border? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(),
    UniversalRvData,
    BgColorHolder,
    IdentifiableData,
    SpacingConfigurationHolder
