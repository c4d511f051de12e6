package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData

interface InactivatableItem : GroupSelectable, IdentifiableData {
    /**
     * Nullable, so callers must treat null as distinct from false.
     */
    fun isInactive(): Boolean?
}
