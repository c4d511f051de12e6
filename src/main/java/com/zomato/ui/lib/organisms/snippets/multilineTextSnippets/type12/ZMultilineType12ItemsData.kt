/*
 * Describes one entry in the snippet's item list, with an optional title, subtitle and image that
 * all default to null, so any part may be missing; as it is Serializable, each set field must be
 * serializable too.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZTitleProvider

import java.io.Serializable

data class ZMultilineType12ItemsData(
    override val zTitleData: ZTextData? = null,
    val zSubtitleData: ZTextData? = null,
    val imageData: ImageData? = null,
) : Serializable,
    ZTitleProvider
