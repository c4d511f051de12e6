/*
 * Declares the callbacks a B image preview snippet raises toward its host: clicks on the snippet
 * and on its edit, delete, custom and apply-to-all buttons, plus changes to its print settings.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border

interface BImagePreviewInteraction {

    fun onToggleButtonClicked(id: Int?, value: Int?, value1: String?, value2: PrintSetting?, type: String, value4: Border?, value5: PrintMeta?)

    fun onBImagePreviewSnippetClicked(bImagePreviewSnippetData: BImagePreviewSnippetData?)

    fun onEditButtonClicked(bImagePreviewSnippetData: BImagePreviewSnippetData?)

    fun onDeleteButtonClicked(bImagePreviewSnippetData: BImagePreviewSnippetData?)

    fun onCustomButtonClicked(actionItemData: ActionItemData?, printId: String?)

    /**
     * SnippetClickListener's action type 0 calls this with the literal type "copy" and the snippet
     * data's filePageCount as the final Int.
     */
    fun onIncrementClicked(id: Int?, value: Int?, value1: String?, value2: PrintSetting?, type: String, value4: Border?, value5: PrintMeta?,i: Int?)

    fun onDecrementClicked(id: Int?, value: Int?, value1: String?, value2: PrintSetting?, type: String, value4: Border?, value5: PrintMeta?,i: Int?)

    fun onConfigurationChanged(id: Int?, value: Int?, value1: String?, value2: PrintSetting?, type: String?, value4: Border?, value5: Boolean?,printMeta: PrintMeta?)

    /**
     * Unlike the other setting callbacks, this one takes no print id.
     */
    fun onApplyToAllButtonClicked(value: Int?, value1: PrintSetting?, value2:Boolean?)

}
