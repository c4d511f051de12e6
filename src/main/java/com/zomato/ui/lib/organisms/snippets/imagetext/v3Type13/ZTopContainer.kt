package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

/**
 * The view's model of the type 13 snippet's top container: its styled title and subtitle, and
 * the timer of the network model as it came.
 */
data class ZTopContainer(
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val timer: V3ImageTextType13TimerData? = null,
) : Serializable
