/*
 * Three callbacks named for taps on the snippet body, its bottom button and its right button, each
 * receiving possibly null CrystalSnippetDataType1.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type1

interface CrystalSnippetActionListener {
    fun onCrystalV2Type1BottomButtonClicked(data: CrystalSnippetDataType1?)

    fun onCrystalV2Type1Clicked(data: CrystalSnippetDataType1?)

    fun onCrystalV2RightButtonClicked(data: CrystalSnippetDataType1?)
}
