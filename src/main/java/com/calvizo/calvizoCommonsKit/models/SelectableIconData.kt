/*
 * Models a toggleable icon with separate selected and unselected looks, whose selection can be
 * overridden from the favourites state kept in the default preferences store.
 */
package com.calvizo.calvizoCommonsKit.models

import android.graphics.drawable.Drawable
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.base.globalStore.listData.selectors.toFavouriteStoreData
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

data class SelectableIconData(
    @SerializedName("meta") @Expose val meta: HashMap<String, Any>? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
    @SerializedName("selected_icon") @Expose val selectedIcon: IconDataV2? = null,
    @SerializedName("unselected_icon") @Expose val unselectedIcon: IconDataV2? = null,
    @SerializedName("active_animation_data") @Expose val activeAnimationData: AnimationData? = null,
    @Transient var drawableIcon: Drawable? = null
) : Serializable {

    /**
     * When the favourites map has an entry for this id, that entry replaces isSelected. If the map
     * or the entry is missing, isSelected is left unchanged. The method mutates this instance and
     * then returns it.
     */
    fun applyGlobalAppStoreChanges(): SelectableIconData = apply {
        val storeId = meta?.get("id") as? String ?: String()
        val favouritesStateMap =
            getDefaultPreferencesManager().state.toFavouriteStoreData().favouritesStateMap
        val liked =
            favouritesStateMap?.keys?.find { it == storeId }?.let { favouritesStateMap[it] }
        isSelected = liked ?: isSelected
    }

    /**
     * Turns the selection into an event label, flipping it first when the local state was just
     * toggled. With isLocalStateUpdated, true gives "unliked" and false gives "liked", and a null
     * isSelected always gives "unliked".
     */
    fun getFavouriteStateForEvent(isLocalStateUpdated: Boolean = false) =
        if (isSelected?.run { if (isLocalStateUpdated) !this else this } == true)
            "liked"
        else
            "unliked"
}
