/*
 * Two store actions, each carrying one group-to-variant mapping; ProductStateModifier stores
 * Update in the current variant map and UpdateDefaultVariantMap in the default map.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.actions

import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.state.ProductIdToVariantIdMapper
import com.calvizo.droidflux.interfaces.Action2

object VariantActions {

    data class Update(val payload: ProductIdToVariantIdMapper) : Action2 {
        /**
         * Returns the name that Action2 supplies by default.
         */
        override fun name(): String {
            return super.name()
        }
    }

    data class UpdateDefaultVariantMap(val payload: ProductIdToVariantIdMapper) : Action2 {
        override fun name(): String {
            return super.name()
        }
    }
}
