package com.zomato.ui.atomiclib.data

import java.io.Serializable

/**
 * An item of an adapter that picks its row layout by the item's own type number (a field, as
 * Java adapters read it).
 */
open class CustomRecyclerViewData @JvmOverloads constructor(
    @JvmField var type: Int = 0
) : Serializable {

    /** The row type, for item interfaces that ask for it through a getter. */
    fun getType(): Int = type
}
