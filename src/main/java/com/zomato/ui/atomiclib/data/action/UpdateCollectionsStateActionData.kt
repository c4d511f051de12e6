/*
 * Serializable payload that names an entity and the collection state to set on it, read by Gson
 * from entity_id and state.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateCollectionsStateActionData(
       @Expose
       @SerializedName("entity_id")
       val entityId: String? = null,
       @Expose
       @SerializedName("state")
       val state: String? = null) : Serializable {

        /**
         * These are the expected values of state, but the field itself accepts any string.
         */
        companion object {
                const val SELECTED = "selected"
                const val UNSELECTED = "unselected"
                const val LOADING = "loading"
        }
}
