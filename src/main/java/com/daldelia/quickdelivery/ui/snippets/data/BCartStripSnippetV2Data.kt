/*
 * Converts a Gson-filled cart strip model into a CartStripSnippetV2Data snippet, then hands it the
 * current cart state. transformToCuratedData takes most values from the data passed in and
 * buttonData from the receiver. It builds the snippet and calls ItemUpdaterHelper.triggerUpdates
 * twice: first with the CartManager cart items, then with the latest CartStateHolder action event.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.cart.CartStateHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2.CartStripSnippetV2Data
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class BCartStripSnippetV2Data(

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("button_data")
    val buttonData: ButtonData? = null,

    @Expose
    @SerializedName("expanded_state")
    val expandedState: Boolean = false,

    @Expose
    @SerializedName("disable_animation_on_first_load")
    val disableAnimationOnFirstLoad: Boolean = false,

    @Expose
    @SerializedName("animation_duration")
    val animationDuration: Long? = null,

    @Expose
    @SerializedName("override_show_shadow")
    val overrideShowShadow: Boolean? = null
) : BaseSnippetData(), UniversalRvData, Serializable, CuratedDataTransformer {

    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        val oldData = data as? BCartStripSnippetV2Data
        // When data is null or not a BCartStripSnippetV2Data, both flags fall back to false and
        // the other argument-sourced fields to null; buttonData is read from the receiver either
        // way.
        val snippet = CartStripSnippetV2Data(
            clickAction = oldData?.clickAction,
            buttonData = buttonData,
            expandedState = oldData?.expandedState ?: false,
            disableAnimationOnFirstLoad = oldData?.disableAnimationOnFirstLoad ?: false,
            animationDuration = oldData?.animationDuration,
            overrideShowShadow = oldData?.overrideShowShadow
        )

        CartManager.cartItems.value?.let {
            ItemUpdaterHelper.triggerUpdates(snippet, ItemsQuantityUpdaterData(it))
        }

        // Runs after the cart-items update, so the action event reaches the snippet last; it is
        // skipped when actionEvents holds no value.
        CartStateHolder.actionEvents.value?.let {
            ItemUpdaterHelper.triggerUpdates(snippet, it)
        }

        // This is always the newly built snippet and never null, even though the return type is
        // nullable.
        return snippet
    }

}
