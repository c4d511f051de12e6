/*
 * Wraps a possibly null favourites operation as an Action2, which FavouriteStateModifier reduces
 * into the favourites state.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.listData.actions

import com.calvizo.calvizoCommonsKit.base.globalStore.listData.models.FavouritesOperation
import com.calvizo.droidflux.interfaces.Action2

class FavouriteStoreActions {

    data class StoreData(val payload: FavouritesOperation?) : Action2
}
