/*
 * Appends a text separator row to a list of snippets when a separator config is given.
 */
package com.zomato.chatsdk.curator

import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData

internal object SeparatorCurator {

    @JvmStatic
    fun addSeparator(
            separator: SnippetConfigSeparator?,
            snippets: ArrayList<UniversalRvData>
    ) {
        // A null separator leaves the list unchanged. The list is changed in place and nothing is
        // returned.
        if (separator != null) {
            val separatorData = ZSeparatorWithTextData(
                    separator          = separator,
                    bgColor            = separator.bgColor
            )
            snippets.add(separatorData)
        }
    }
}
