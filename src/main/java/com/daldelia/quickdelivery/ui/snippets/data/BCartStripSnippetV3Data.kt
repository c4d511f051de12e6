/*
 * Turns a server-described cart strip into the CartStripDataV3Data that the shared kit renders.
 * transformToCuratedData casts the incoming data to this type and takes its title, icon and
 * actions from it, falling back to a white "view cart" title and a chevron icon. It also fixes a
 * sparkle separator icon and an ETA suffix text. The built strip then receives the current
 * CartManager items, so it is populated as soon as it is created.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripDataV3Data
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class BCartStripSnippetV3Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconDataV2? = null,
    @SerializedName("item_remove_url") @Expose val itemRemoveUrl: String? = null,
    @SerializedName("enable_animation") @Expose val enableAnimation: Boolean? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    val secondaryClickActions: List<ActionItemData>? = null,
) :
    BaseSnippetData(), UniversalRvData, Serializable, CuratedDataTransformer {
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData {
        // A null argument or a different type makes baseSnippet null, so the default title and
        // icon are used and both action lists come out null.
        val baseSnippet = data as? BCartStripSnippetV3Data
        val clickAction = baseSnippet?.clickAction
        val secondaryCtas = baseSnippet?.secondaryClickActions
        // The default title uses white 900 text in semibold at size 400 and is used only when the
        // payload has no title.
        val title =
            baseSnippet?.title
                ?: TextData(
                    text = ResourceUtils.getString(R.string.qd_view_cart),
                    colorData = ColorData("white", "900"),
                    fontData = TextSizeData("semibold", "400")
                )
        // The default icon is a 20-sized white chevron, built only when rightIcon is missing.
        val iconV2: IconDataV2 = baseSnippet?.rightIcon ?: IconDataV2().apply {
            _code = ResourceUtils.getString(com.calvizo.calvizoCommonsKit.R.string.ic_code_chevron_right_large)
            color = ColorData("white", "900")
            size = 20
        }
        // These two values come from the receiver, not from the cast argument.
        val itemRemoveUrl = this.itemRemoveUrl
        // A missing enable_animation flag is treated as true.
        val enableAnimation = this.enableAnimation ?: true

        // Sparkle icon
        val sparklesIconV2: IconData? = IconData(ResourceUtils.getString(R.string.qd_icon_four_pointed_star), color = ColorData(
            "white", "900"))
        // ETA text
        val etaText: TextData? = TextData(text = ResourceUtils.getString(R.string.checkout_eta_suffix), colorData = ColorData(
            "white", "900"), fontData = TextSizeData("regular", "200"))

        // The first six values are passed by position, so their order must match the
        // CartStripDataV3Data constructor.
        return CartStripDataV3Data(
            title, iconV2, itemRemoveUrl, enableAnimation, clickAction, secondaryCtas,
            checkoutSeparatorIcon = sparklesIconV2,
            checkoutEtaSuffixText = etaText
        )
            .apply {
                shouldRemoveStateListAnimator = true
                // The cart list is read once, at transform time. If the LiveData value is still
                // null, no quantity update is sent.
                val cartItems: List<CartItemData>? = CartManager.cartItems.value
                if (cartItems != null) {
                    ItemUpdaterHelper.triggerUpdates(
                        this, ItemsQuantityUpdaterData(
                            cartItems
                        )
                    )
                }
            }
    }
}
