/*
 * Carries a toggle's new on/off state with an id and optional extra data, and compares by value,
 * so two payloads are equal only when state, id and extraData all match.
 */
package com.zomato.ui.atomiclib.data.togglebutton

class TogglePayload(
    @JvmField val state: Boolean,
    @JvmField val id: String,
    @JvmField val extraData: Any? = null
) {
    /** The new state, as the toggle button's selected flag. */
    val isSelected: Boolean
        get() = state

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TogglePayload) return false

        if (state != other.state) return false
        if (id != other.id) return false
        if (extraData != other.extraData) return false

        return true
    }

    /**
     * Folds the three fields together with factor 31, treating a null extraData as 0, so equal
     * payloads hash alike.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (extraData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TogglePayload(state=$state, id=$id, extraData=$extraData)"
    }
}
