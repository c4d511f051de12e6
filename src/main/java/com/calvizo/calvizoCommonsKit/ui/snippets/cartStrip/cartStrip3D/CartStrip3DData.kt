/*
 * Holds the display state of a 3D cart strip snippet for a recycler view list, and supports Java
 * serialization. Most fields are fixed at construction, but quantity, quantityText, uniqueItems,
 * cartImages and fabData are var, so they can be updated in place. The nested Fab3DData describes
 * the floating button's media, click actions and tracking, and Gson reads it.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D

import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * quantity starts at 0 and both lists start empty rather than null, so callers can count or
 * iterate without null checks.
 */
data class CartStrip3DData(
        val title: TextData? = null,
        val rightIcon: IconDataV2? = null,
        val itemRemoveUrl:String? = null,
        val enableAnimation:Boolean? = null,
        val maxItemImages:Int? = null,

        var fabData: Fab3DData? = null,

        override val clickAction: ActionItemData? = null,

        override val secondaryClickActions: List<ActionItemData>? = null,
        var quantity: Int = 0,
        var quantityText: TextData? = null,
        val checkoutSeparatorIcon: IconData? = null,
        val checkoutEtaSuffixText: TextData? = null,
        var uniqueItems:List<Int> = arrayListOf(),
        var cartImages:List<ImageData> = arrayListOf()
) : InteractiveBaseSnippetData(), UniversalRvData, Serializable {
    /**
     * Gson maps the keys media, click_action, secondary_click_actions and tracking_map onto these
     * properties. trackingData uses the fully qualified analytics BaseTrackingData type, not the
     * imported one this class extends.
     */
    data class Fab3DData(
            @Expose
            @SerializedName("media")
            val media: Media? = null,

            @Expose
            @SerializedName("click_action")
            override val clickAction: ActionItemData? = null,

            @Expose
            @SerializedName("secondary_click_actions")
            override val secondaryClickActions: List<ActionItemData>? = null,

            @Expose
            @SerializedName("tracking_map")
            val trackingData: com.daldelia.blinkitanalytics.base.BaseTrackingData? = null
    ) : BaseTrackingData(),
            Serializable, AccessibleItem, SecondaryActionsProvider

}
