/*
 * Immutable bundle for an address refresh: the address, its map entry source and config fetch
 * state, plus an optional selected address, page id and nearest-address flag, which default to
 * null.
 */
package com.calvizo.consumerappsdk.utils

import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource
import com.daldelia.quickdelivery.config.constants.FetchConfigState

data class AddressRefreshPayload(
    val address: Address?,
    val source: MapEntrySource?,
    val fetchConfigState: FetchConfigState,
    val selectedAddress: Address? = null,
    val pageId: Int? = null,
    val shouldFetchNearestAddress: Boolean? = null
)
