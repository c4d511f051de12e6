/*
 * Describes one cart strip snippet as a Kotlin data class, combining values read from JSON with
 * values the client sets. The vals carry Gson Expose and SerializedName annotations that tie them
 * to snake_case JSON keys. The vars have neither annotation and keep their defaults until code
 * assigns them. Implementing Serializable and UniversalRvData lets one instance be serialized and
 * used as a recycler item.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Every parameter has a default, so an empty JSON object still yields an instance. In that case
 * expandedState is false, animationDuration and overrideShowShadow are null, showShadow and
 * isCartStripOnTop are true, and every counter is 0.
 */
data class CartStripSnippetV2Data(
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("button_data") val buttonData: ButtonData? = null,
    @Expose @SerializedName("expanded_state") val expandedState: Boolean = false,
    @Expose
    @SerializedName("disable_animation_on_first_load")
    val disableAnimationOnFirstLoad: Boolean = false,
    @Expose @SerializedName("animation_duration") val animationDuration: Long? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("override_show_shadow") val overrideShowShadow: Boolean? = null,
    var showShadow: Boolean = true,
    var isCartStripOnTop: Boolean? = true,
    var quantity: Int = 0,
    var quantityByCartType: Int = 0,
    var latestCartItemImage: ImageData? = null,
    var uniqueItems: Int = 0,
    var disableClick: Boolean = false,
    var numberOfCardLayers: Int = 0,
    var leftTitleData: TextData? = null
) : InteractiveBaseSnippetData(), UniversalRvData, Serializable
