/*
 * Holds the data that one horizontally wrapping row of tags is built from, with optional
 * background colour, row and column spacing, and outer spacing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type4

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1

/**
 * A null or empty item list leaves the row hidden when it is bound.
 */
data class TagLayoutDataType4(
    val data: List<TagLayoutItemDataType1>? = null,
    override var bgColor: ColorData? = null,
    val verticalSpacing: Int? = null,
    val horizontalSpacing: Int? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, BgColorHolder, SpacingConfigurationHolder
