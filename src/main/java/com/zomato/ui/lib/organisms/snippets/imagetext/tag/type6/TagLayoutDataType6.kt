/*
 * Holds the data for one type-6 tag snippet in a recycler list: a tag payload, an optional layout
 * config, and the mutable styling fields required by the background, spacing and identity
 * interfaces it implements. ZTagLayout6 reads the tag data, layout config and haptic flag when it
 * binds and when it handles presses.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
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
 * Every field defaults to null or false, so an instance built with no arguments is valid. The
 * shown view takes its gradient, border and corner radius from tagData rather than from the
 * top-level styling fields.
 */
data class TagLayoutDataType6(
    val tagData: TagData? = null,
    val layoutConfigData: LayoutConfigData? = null,

    var shouldEnableHapticFeedback: Boolean = false,
    override var bgColor: ColorData? = null,
    var gradientColorData: GradientColorData? = null,
    override val id: String? = null,
    override var border: Border? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,

) : BaseSnippetData(), UniversalRvData, BgColorHolder, IdentifiableData, SpacingConfigurationHolder
