/*
 * Holds one chip container's inner items, along with optional layout, spacing, span, colour and
 * corner-radius settings. Only items is required. Because it is a data class, equals, hashCode and
 * copy are generated over every constructor property.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.chip

import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerData
import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * bgColor, bgColorHex, cardBgColor and spanLayoutConfig are var, so changing them after
 * construction changes equals and hashCode results. The other properties are fixed.
 */
data class ChipContainerData(
    override val items: List<UniversalRvData>,
    override val layoutConfig: ContainerLayoutConfig? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override val mandatoryItemIds: List<IdentificationData>? = null,
    override val emptyContainerActions: List<ActionItemData>? = null,
    override var bgColor: ColorData? = null,
    override var bgColorHex: String? = null,
    var cardBgColor: String? = null,
    val radius: Int? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
) : BaseContainerData(), SpacingConfigurationHolder, SpanLayoutConfigOwner
