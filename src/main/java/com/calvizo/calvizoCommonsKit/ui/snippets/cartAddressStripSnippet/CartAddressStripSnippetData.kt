/*
 * Holds the address strip's Gson-mapped content. The view binds it to its widgets, and a tap hands
 * the same object back through the listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartAddressStripSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class CartAddressStripSnippetData(
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("subtitle2") @Expose var subtitle2: TextData? = null,
    @SerializedName("right_button") @Expose val rightButtonData: ButtonData? = null,
    @SerializedName("show_shadow") @Expose val showShadow: Boolean? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData, BgColorHolder {
    /**
     * Carries no Gson annotations. The view reads it to place its padding guidelines and uses
     * default spacing when it is null.
     */
    var layoutConfig: LayoutConfigData? = null
}
