/*
 * Describes one separator row: whether top and bottom padding apply, an optional bottom padding,
 * the height, a View visibility value and an optional spacing configuration.
 */
package com.zomato.ui.lib.organisms.separator.resseparator

import android.view.View

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R

/**
 * customHeight and bottomCustomPadding hold dimension resource ids, which SeparatorItemView
 * resolves to pixels.
 */
class ResSeperatorData(
    var topPaddingEnabled: Boolean = true,
    var bottomPaddingEnabled: Boolean = true,
    var bottomCustomPadding: Int? = null,
    var customHeight: Int = R.dimen.sushi_spacing_pico,
    var visiblity: Int = View.VISIBLE,
    override val spacingConfiguration: SpacingConfiguration? = null
) : SpacingConfigurationHolder, UniversalRvData
