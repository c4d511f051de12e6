/*
 * Holds a bottom container's content as ZTextData and ZColorData, with no JSON mapping of its own.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData

import java.io.Serializable

data class ZSavingSnippetBottomContainer(
    val titleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    var bgColor: ZColorData? = null,
    val button: ButtonData? = null
) : Serializable {

    /**
     * An empty companion still gives a receiver for companion extension functions.
     */
    companion object
}
