/*
 * Describes a row of OOS tabs for a recycler list. selectedPosition points at one entry of
 * tabsData. Each tab entry carries its title, image, quantity text, optional productId and its own
 * list of recycler items, and is Serializable.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models

import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class OOSTabSnippetData(
    var selectedPosition: Int,
    val tabsData: List<OOSTabRendererData>,
    override var identificationData: IdentificationData? = null
) : BaseSnippetData(), UniversalRvData {
    data class OOSTabRendererData(
        val title: ZTextData? = null,
        val imageUrl: String? = null,
        val quantity: ZTextData? = null,
        val itemList: List<UniversalRvData>? = null, //To hold rv data
        val productId: Int? = null
    ) : Serializable
}
