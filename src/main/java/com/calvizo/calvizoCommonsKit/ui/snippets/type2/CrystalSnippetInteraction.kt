/*
 * The callbacks the Type2 view uses to report taps: the whole snippet, the left image and three
 * buttons.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type2

interface CrystalSnippetInteraction {
    /**
     * Only this callback accepts null data.
     */
    fun onCrystalSnippetV2Type2Clicked(snippetDataType2: CrystalSnippetDataType2?)
    fun onLeftImageClicked(snippetDataType2: CrystalSnippetDataType2)
    fun onCrystalSnippetType2FirstButtonClicked(snippetDataType2: CrystalSnippetDataType2)
    fun onCrystalSnippetType2MidButtonClicked(snippetDataType2: CrystalSnippetDataType2)
    fun onCrystalSnippetType2SecondButtonClicked(snippetDataType2: CrystalSnippetDataType2)
}
