package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Config for a blocker; ttl bounds how long a stored blocker state stays valid.
 */
data class BlockerConfigData (

        @Expose
        @SerializedName(value = "type")
        val type: String? = null,

        @Expose
        @SerializedName(value = "delay")
        val delay: Float? = null,

        @Expose
        @SerializedName(value = "id")
        val id: String? = null,
        /**
         * Time till the Blocker state should remain valid.
         */
        @Expose
        @SerializedName(value = "ttl")
        val ttl: Long? = null
) : Serializable {
        companion object {
                /**
                 * The Blocker state key is of the format blocker_state_for_id_[BLOCKER_ID]
                 */
                const val BLOCKER_ID_KEY_PREFIX = "blocker_state_for_id_"
                /**
                 * Stored states progress from 0 (not processed) to 1 (processing) to 2
                 * (processed).
                 */
                const val BLOCKER_STATE_NOT_PROCESSED = 0
                /**
                 * The state value is set to processing when the current blocker is being 
                 * processed
                 */
                const val BLOCKER_STATE_PROCESSING = 1
                /**
                 * The state value is set to processed when the current blocker is completed
                 */
                const val BLOCKER_STATE_PROCESSED = 2
                /**
                 * A key to store the maximum number of times that the blocker can be repeated.
                 */
                const val BLOCKER_ID_MAX_REPEAT_COUNT_KEY_PREFIX = "blocker_id_max_repeat_count_"
        }
}
