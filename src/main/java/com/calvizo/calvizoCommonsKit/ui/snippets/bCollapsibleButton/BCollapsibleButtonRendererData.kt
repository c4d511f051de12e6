/*
 * Describes a see more and see less toggle button, with resource-backed default texts and colours,
 * a required click action and a nullable expansion flag that starts at false.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bCollapsibleButton

import com.calvizo.calvizoCommonsKit.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The default texts are built on every construction that leaves them out, so the string lookups
 * through AtomicLibInit run at that moment.
 */
data class BCollapsibleButtonRendererData(
    val expandedText: TextData? =
        TextData(
            AtomicLibInit.getString(R.string.see_less),
            ColorData("black", null),
            suffixIcon = IconData(SEE_MORE_DEFAULT_SUFFIX_ICON)
        ),
    val collapsedText: TextData? =
        TextData(
            AtomicLibInit.getString(R.string.see_more),
            ColorData("black", null),
            suffixIcon = IconData(SEE_LESS_DEFAULT_SUFFIX_ICON)
        ),
    val bgColor: ColorData? = ColorData("white", "500"),
    val borderColor: ColorData? = ColorData("grey", "200"),
    val clickAction: ActionItemData,
    var isExpanded: Boolean? = false
): BaseSnippetData(), UniversalRvData
{
    companion object {
        /**
         * Icon codes passed to IconData as the suffix icons of the default texts.
         */
        const val SEE_LESS_DEFAULT_SUFFIX_ICON = "e821"
        const val SEE_MORE_DEFAULT_SUFFIX_ICON = "e824"
    }
}
