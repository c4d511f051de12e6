/*
 * Holds the content of the boxed section under a text snippet: a title, one subtitle, a button and
 * a background colour, all optional, and is Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

data class ZTextSnippetType6BottomContainer(
        val titleData: ZTextData? = null,
        val subtitle1Data: ZTextData? = null,
        val rightButtonData: ButtonData? = null,
        override var bgColor: ColorData? = null
) : Serializable, BgColorHolder
{
  companion object
}
