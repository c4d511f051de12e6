/*
 * Turns a Gson-filled 3D cart strip model into the CartStrip3DData snippet that the UI kit
 * renders. transformToCuratedData merges values from the data passed in with the receiver's own
 * fields. It fills styled defaults for a missing title or icon and adds a fixed separator icon and
 * ETA suffix text. Before returning, it passes the current CartManager cart items to
 * ItemUpdaterHelper for the new snippet.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DData
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Every field is optional and defaults to null, so a JSON payload without any of these keys still
 * deserializes; transformToCuratedData deals with the nulls.
 */
data class BCartStrip3DData(

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconDataV2? = null,

    @Expose
    @SerializedName("item_remove_url")
    val itemRemoveUrl: String? = null,

    @Expose
    @SerializedName("enable_animation")
    val enableAnimation: Boolean? = null,

    @Expose
    @SerializedName("max_item_images")
    val maxItemImages: Int? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    val secondaryClickActions: List<ActionItemData>? = null,

    ) : BaseSnippetData(), UniversalRvData, Serializable, CuratedDataTransformer {

    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData {
        // A null argument, or one of another type, makes oldData null. Then clickAction and
        // secondaryClickActions stay null, and title and rightIcon fall back to the defaults built
        // below.
        val oldData = data as? BCartStrip3DData
        val clickAction = oldData?.clickAction
        val secondaryClickActions = oldData?.secondaryClickActions
        val title = oldData?.title ?: TextData(
            text = ResourceUtils.getString(R.string.qd_view_cart),
            colorData = ColorData("white", "900"),
            sizeData = TextSizeData("semibold", "400"),
        )
        // The fallback icon is the large right chevron code, coloured white 900 at size 20.
        val rightIcon = oldData?.rightIcon ?: IconDataV2().apply {
            _code = ResourceUtils.getString(com.calvizo.calvizoCommonsKit.R.string.ic_code_chevron_right_large)
            color = ColorData("white", "900")
            size = 20
        }

        // The right side reads the receiver's enableAnimation property, not the argument's,
        // because the local is not in scope inside its own initializer; null becomes true.
        val enableAnimation = enableAnimation ?: true

        val expandedStateData = IconData(
            ResourceUtils.getString(R.string.qd_icon_four_pointed_star),
            color = ColorData("white", "900")
        )

        val expandedStateParentText = TextData(
            ResourceUtils.getString(R.string.checkout_eta_suffix),
            colorData = ColorData("white", "900"),
            sizeData = TextSizeData("regular", "200")
        )

        // itemRemoveUrl and maxItemImages also come from the receiver, while the click actions,
        // title and icon come from the argument; the separator icon and ETA suffix are always the
        // fixed values above.
        val snippet = CartStrip3DData(
            title = title,
            rightIcon = rightIcon,
            itemRemoveUrl = itemRemoveUrl,
            enableAnimation = enableAnimation,
            maxItemImages = maxItemImages,
            clickAction = clickAction,
            secondaryClickActions = secondaryClickActions,
            checkoutSeparatorIcon = expandedStateData,
            checkoutEtaSuffixText = expandedStateParentText
        ).apply {
            shouldRemoveStateListAnimator = true
        }

        // Runs only after the snippet is built, and only when cartItems holds a value; with null
        // the snippet is returned without this update.
        CartManager.cartItems.value?.let {
            ItemUpdaterHelper
                .triggerUpdates(snippet, ItemsQuantityUpdaterData(it))
        }

        return snippet
    }
}
