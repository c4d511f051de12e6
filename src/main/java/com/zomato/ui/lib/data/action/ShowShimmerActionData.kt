/*
 * Pairs a state string, which shouldShow reduces to a boolean, with a list linking parent ids to
 * their child ids.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

data class ShowShimmerActionData(
    @SerializedName("state") @Expose val state: String? = null,
    @SerializedName("mapping") @Expose val parentChildMapper: List<ParentChildMapper>? = null
) : ActionData {

    /**
     * Only an exact "hide" returns false; null, unknown values and even "HIDE" return true.
     */
    fun shouldShow(): Boolean {
        return state != "hide"
    }

    /**
     * One "mapping" entry; parentId reads the "id" key, and either field may be null.
     */
    data class ParentChildMapper(
        @Expose
        @SerializedName("id")
        val parentId: String? = null,

        @Expose
        @SerializedName("child_ids")
        val childIds: List<String>? = null
    ) : Serializable
}
