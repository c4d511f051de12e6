package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2

// for handling the on Click tap
interface ImageTextType1ClickListener: SnippetInteraction2 {
    /*
    *  whenever there is tap on the snippet, then
    *  this will be called
    * */
    fun onImageTextType1V2Click(
        snippetData: V2ImageTextSnippetDataType1 ?
    )
}
