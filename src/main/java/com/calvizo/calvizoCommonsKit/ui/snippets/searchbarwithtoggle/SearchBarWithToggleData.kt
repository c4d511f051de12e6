/*
 * Describes a search bar snippet that also carries a toggle, read from JSON through Gson's Expose
 * and SerializedName annotations. The search bar fields come from QdSearchBarData, and toggleData
 * adds the switch. Each side of the switch, checked and unchecked, holds an initial and a final
 * visual state plus click actions. transformToCuratedData fills in the layout config on the
 * curated item before it is shown.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle

import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarData
import com.calvizo.calvizoCommonsKit.utils.extensions.parseLayoutConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class SearchBarWithToggleData(
    @Expose @SerializedName("toggle_data") val toggleData: ToggleData? = null
) : QdSearchBarData(), UniversalRvData {

    /**
     * Returns null when data is not a SearchBarWithToggleData; otherwise the same instance is
     * changed in place and returned, not a copy.
     */
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        val curatedData = data as? SearchBarWithToggleData
        // The layout config is built from this item's own spacing
        return curatedData?.apply {
            layoutConfigData = this@SearchBarWithToggleData.spacing?.parseLayoutConfig()
        }
    }

    data class ToggleData(
        @Expose @SerializedName("is_checked") val isChecked: Boolean? = false,
        @Expose @SerializedName("is_enabled") val isEnabled: Boolean? = false,
        @Expose @SerializedName("update_on_scroll") val updateOnScroll: Boolean? = null,
        @Expose @SerializedName("checked_data") val checkedData: CheckedUncheckedStateData? = null,
        @Expose @SerializedName("unchecked_data") val uncheckedData: CheckedUncheckedStateData? = null,
    ) : Serializable {

        /**
         * The click actions fill the AccessibleItem and SecondaryActionsProvider overrides, so
         * code that reads those interfaces sees these values.
         */
        data class CheckedUncheckedStateData(
            @Expose @SerializedName("initial_state") val initialState: StateData? = null,
            @Expose @SerializedName("final_state") val finalState: StateData? = null,
            @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
            @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData?>? = null,
        ) : Serializable, AccessibleItem, SecondaryActionsProvider {

            /**
             * One visual appearance of the switch: thumb color, track color and an optional image,
             * each of which may be null.
             */
            data class StateData(
                @Expose @SerializedName("thumb_color") val thumbColor: ColorData? = null,
                @Expose @SerializedName("track_color") val trackColor: ColorData? = null,
                @Expose @SerializedName("image") val image: ImageData? = null
            ) : Serializable

        }

    }
}
