/*
 * Holds the top section's texts, optional background color and separator flag, and can be
 * serialized along with its text and color data.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

data class ZSavingSnippetTopContainer(
    val titleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    var bgColor: ZColorData? = null,
    val showBottomSeparator: Boolean = false
): Serializable {
    companion object
}
