/*
 * Describes a text row with a title, icon, tag and action, plus spacing, corner radii and a
 * separator flag for its place in a list.
 */
package com.zomato.ui.lib.data.listing

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder

/**
 * The first four values must be passed, though each may be null. The radii can be changed after
 * construction, and the separator is off unless set.
 */
data class TextListingData(
    val title: TextData?,
    val icon: IconData?,
    val tag: TagData?,
    val actionItemData: ActionItemData?,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    val shouldShowSeparator: Boolean = false,
) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder, CornerRadiusHolder
