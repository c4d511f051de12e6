/*
 * Pairs two AddressTagColorConfig values from JSON, one for the selected state and one for the
 * unselected state; either may be null.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TagStateConfig (
    @Expose
    @SerializedName("selected_state_config")
    val selectedTagStateConfig: AddressTagColorConfig? = null,
    @Expose
    @SerializedName("unselected_state_config")
    val unselectedTagStateConfig: AddressTagColorConfig? = null ) : Serializable
