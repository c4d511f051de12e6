package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

// The container object that has the specifics needed for the
// view to function including information about the on and off states of the toggle.
data class ToggleImageContainer(
    // Tag shown for the on state
    @SerializedName("state_on") @Expose val stateOnTagData: TagData? = null,
    // Tag shown for the off state
    @SerializedName("state_off") @Expose val stateOffTagData: TagData? = null
) : Serializable {
    // The value will tell you what the current toggle state is. Defaulted to false for the
    // initial value
    var currToggleState: Boolean = false

    // Differentiates data between cached or fresh
    var isCachedData: Boolean = false
}
