package com.calvizo.calvizoCommonsKit.base.globalStore.listData.selectors

import com.calvizo.calvizoCommonsKit.base.globalStore.listData.models.FavouriteStoreData

/**
 * Converts a [Map] (from AppState) to [FavouriteStoreData] model
 *
 * @return FavouriteStoreData object
 */
fun Map<String, Any?>.toFavouriteStoreData(): FavouriteStoreData {
    // A missing key or a value of another type yields an empty FavouriteStoreData instead of
    // failing.
    return this[FavouriteStoreData.STORE_KEY] as? FavouriteStoreData
        ?: FavouriteStoreData()
}
