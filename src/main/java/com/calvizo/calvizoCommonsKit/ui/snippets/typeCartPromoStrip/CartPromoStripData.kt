/*
 * Holds the row model for a cart promo strip shown in a universal recycler list. The row wraps one
 * header item and the styling that the interfaces expose: background color, top and bottom corner
 * radii, and highlight data. It also holds an optional layout config. Every field is a mutable var
 * that defaults to null, and none carry serialization annotations.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightDataHolder

data class CartPromoStripData(
    var promoHeaderData: CartPromoStripItemData? = null,

    /* Interface Fields */
    override var bgColor: ColorData? = null,
    override var bottomRadius: Float? = null,
    override var topRadius: Float? = null,
    override var highlightData: SnippetHighlightData? = null,
    var layoutConfigData: LayoutConfigData? = null

): BaseTrackingData(), UniversalRvData, BgColorHolder, CornerRadiusHolder, HighlightDataHolder
