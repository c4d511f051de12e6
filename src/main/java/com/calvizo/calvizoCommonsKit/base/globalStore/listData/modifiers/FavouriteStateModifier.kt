/*
 * Reduces actions into the FAVOURITES slice of the app state. For a StoreData action whose type is
 * mark or unmark, it writes true or false for the item id into the per-product map. It then builds
 * a new FavouriteStoreData from that map and the operation. Before returning that state, it
 * dispatches it to the default preferences manager as a subscriber upsert. Any other action, or a
 * null operation or type, returns whatever toFavouriteStoreData yields for the current app state,
 * with no dispatch.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.listData.modifiers

import com.calvizo.calvizoCommonsKit.base.globalStore.listData.actions.FavouriteStoreActions
import com.calvizo.calvizoCommonsKit.base.globalStore.listData.models.FavouriteOperationType
import com.calvizo.calvizoCommonsKit.base.globalStore.listData.models.FavouriteStoreData
import com.calvizo.calvizoCommonsKit.base.globalStore.listData.models.FavouritesOperation
import com.calvizo.calvizoCommonsKit.base.globalStore.listData.selectors.toFavouriteStoreData
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.actions.SubscriberAction
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.state.SubscriberState
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.droidflux.interfaces.Action2
import com.calvizo.droidflux.interfaces.StateModifier
import java.util.concurrent.ConcurrentHashMap

class FavouriteStateModifier : StateModifier() {
    override val name: String
        get() = FavouriteStoreData.STORE_KEY

    override val defaultState: Any
        get() = FavouriteStoreData()

    override fun reduce(appState: Map<String, Any>, action: Action2): Any {
        // Starts from the stored map, or from an empty one when the slice has none yet, so the
        // first mark creates the map.
        val favouritesStateMap: ConcurrentHashMap<String, Boolean> =
            appState.toFavouriteStoreData().favouritesStateMap ?: ConcurrentHashMap()

        val state = when (action) {
            is FavouriteStoreActions.StoreData -> {
                val operation: FavouritesOperation? = action.payload

                // A null payload or a null type matches neither case and falls to the else branch.
                when (operation?.type) {
                    FavouriteOperationType.MARK_FAVOURITE -> {
                        // With no id the map is left as it was, but a new state is still built,
                        // dispatched and returned with the operation.
                        operation.data?.id?.let { favouritesStateMap[it] = true }

                        FavouriteStoreData(
                            favouritesStateMap,
                            operation
                        ).also {
                            // This side effect runs inside reduce on every mark; the literal key
                            // matches STORE_KEY and operationType is the enum's string value,
                            // mark_favourite.
                            getDefaultPreferencesManager().dispatch(
                                SubscriberAction.Upsert(
                                    "FAVOURITES",
                                    SubscriberState.SubscriberData(
                                        updaterData = it,
                                        operationType = FavouriteOperationType.MARK_FAVOURITE.value
                                    )// For mark favourite
                                )
                            )
                        }
                    }
                    FavouriteOperationType.UNMARK_FAVOURITE -> {
                        // Unmarking stores false instead of removing the key, so
                        // isFavouriteStateChanged still finds the id; a later check with true
                        // returns true.
                        operation.data?.id?.let { favouritesStateMap[it] = false }

                        FavouriteStoreData(
                            favouritesStateMap,
                            operation
                        ).also {
                            getDefaultPreferencesManager().dispatch(
                                SubscriberAction.Upsert(
                                    "FAVOURITES",
                                    SubscriberState.SubscriberData(
                                        updaterData = it,
                                        operationType = FavouriteOperationType.UNMARK_FAVOURITE.value
                                    )
                                )// For unmark favourite
                            )
                        }
                    }
                    else -> appState.toFavouriteStoreData()
                }
            }
            else -> appState.toFavouriteStoreData()
        }

        return state
    }
}
