package com.zomato.ui.atomiclib.data.zimageview

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A list row showing one image, drawn by ZImageViewItemVR.
 */
data class ZImageViewItemRendererData(
    val zImageViewItemData: ZImageViewItemData
) : UniversalRvData, Serializable
