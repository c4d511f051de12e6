/*
 * Serializable holder for the snippet's optional top banner. It carries the title text, the
 * gradient background and a separator, and each defaults to null. setData shows the banner only
 * when the gradient is present.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

import java.io.Serializable

data class ZV3Type40TopContainerData(
    val title: ZTextData? = null,
    val bgGradient: GradientColorData? = null,
    val separator: SnippetConfigSeparator? = null,
) : Serializable {

    companion object
}
