/*
 * Contract for starting home loads: fetch the primary config and pages for a fetch state, an
 * optional selected address and optional custom feed parameters, or prefetch pages on their own.
 */
package com.calvizo.consumerappsdk.ui.screens.home.interfaces

import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.daldelia.quickdelivery.config.constants.FetchConfigState

public interface HomeFetchListener {
    public fun fetchPrimaryConfigAndPages(
        fetchConfigState: FetchConfigState,
        selectedAddress: Address?,
        customFeedApiParams: ApiParams?
    )

    public fun prefetchPages()
}
