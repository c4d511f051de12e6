/*
 * Wraps a TextButton1Data so it can sit in a universal recycler list and carry spacing for each
 * item.
 */
package com.zomato.ui.atomiclib.data.textbutton

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

open class ZTextButton1Data(val textButton1Data: TextButton1Data) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder {
    /**
     * Starts null and is set after construction.
     */
    override var spacingConfiguration: SpacingConfiguration? = null

    companion object
}
