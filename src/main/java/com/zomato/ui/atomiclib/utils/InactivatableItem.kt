package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData

/**
 * A group-selectable item that can be shown as inactive (not selectable).
 */
interface InactivatableItem : GroupSelectable, IdentifiableData {
    /**
     * Nullable, so callers must treat null as distinct from false.
     */
    val isInactive: Boolean?
}
