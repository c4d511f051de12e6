/*
 * Callback that receives the whole InstructionListSnippetData when its bottom button is clicked.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet

interface InstructionListSnippetInteraction {
    fun onInstructionListingBottomButtonClicked(bottomButtonData: InstructionListSnippetData)
}
