/*
 * Holds per-product favourite flags plus the last applied operation; FavouriteStateModifier keeps
 * it in the app state under STORE_KEY.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.listData.models

import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

data class FavouriteStoreData(
    val favouritesStateMap: ConcurrentHashMap<String, Boolean>? = null,
    val favouritesOperation: FavouritesOperation? = null
) : Serializable {

    /**
     * True only when the id already has a stored flag that differs; unknown ids give false, e.g.
     * stored true with isFavourite false returns true.
     */
    fun isFavouriteStateChanged(productId: String, isFavourite: Boolean): Boolean =
        favouritesStateMap?.run { containsKey(productId) && isFavourite != this[productId] }
            ?: false // Returns false if favouritesStateMap is null.

    companion object {
        @JvmField
        val STORE_KEY = "FAVOURITES"
    }
}
