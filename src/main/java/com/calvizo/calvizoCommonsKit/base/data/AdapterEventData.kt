/*
 * Serializable sealed events that ask a recycler adapter to add or remove items, each optionally
 * tagged with an RVType.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.utils.helpers.RVType
import com.zomato.ui.atomiclib.utils.rv.data.RemoveItemFromAdapterData
import java.io.Serializable

/**
 * The sealed hierarchy makes a when over these events exhaustive. The subclasses are plain
 * classes, so equality is by identity.
 */
sealed class AdapterEventData : Serializable {

    class AddItemToAdapterEventData(
            val data: AddItemToAdapterAtPositionData,
            val rvType: RVType? = null
    ) : AdapterEventData()

    class RemoveItemFromAdapterEventData(
            val data: RemoveItemFromAdapterData,
            val rvType: RVType? = null
    ) : AdapterEventData()
}
