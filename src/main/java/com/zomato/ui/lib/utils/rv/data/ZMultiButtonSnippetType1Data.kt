/*
 * Holds the buttons and the orientation for a multi-button snippet, plus an optional spacing
 * configuration that spacing helpers read through SpacingConfigurationHolder.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.Orientation

/**
 * The class is open, so it can be subclassed. Callers must pass buttons and orientation, but
 * either may be null.
 */
open class ZMultiButtonSnippetType1Data(
    val buttons: List<ButtonData>?,
    val orientation: Orientation?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder {

    /**
     * This empty companion gives a receiver for companion extension functions.
     */
    companion object
}
