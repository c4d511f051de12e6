/*
 * Plain counterpart of BottomContainerData that uses ZTextData and has no JSON annotations.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

data class ZV3Type32BottomContainerData(
    val topSeparator: SnippetConfigSeparator? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val button: ButtonData? = null,
) : Serializable {

    /**
     * The empty companion object lets companion extension functions be declared for this type.
     */
    companion object
}
