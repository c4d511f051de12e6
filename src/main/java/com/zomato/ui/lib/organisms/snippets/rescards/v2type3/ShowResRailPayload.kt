/*
 * Bundles a list of rail items with optional animation data, and unlike its neighbours carries no
 * Gson annotations.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class ShowResRailPayload(
    val list: List<UniversalRvData>? = null,
    val animationData: AnimationData? = null
) : Serializable
