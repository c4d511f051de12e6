package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * The top container of the type 32 snippet as the view binds it: the counterpart of
 * TopContainerData built in code, with its sticky title already a ZTextData (like
 * ZV3Type32BottomContainerData beside BottomContainerData). The gradient, when present, is drawn
 * behind the top row and gets its stroke and corners from the view.
 */
data class ZV3Type32TopContainerData(
    val image: ImageData? = null,
    val rightTag: TagData? = null,
    val stickyTitleData: ZTextData? = null,
    val gradientColorData: GradientColorData? = null,
    val separator: SnippetConfigSeparator? = null
) : Serializable {

    /**
     * The companion object is empty, leaving a place for extension functions.
     */
    companion object
}
