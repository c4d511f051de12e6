package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

/**
 * An answer tag of a feedback question: its id, the tag shown, the question it belongs to, and
 * whether it is picked and whether its question needs an answer.
 */
data class RatingTagsData(
    val id: Int,
    val tag: TagData,
    val questionID: Int,
    var isSelected: Boolean,
    val isMandatory: Boolean
) : Serializable {

    /**
     * Whether the tag is picked, under the name the feedback views read and set it by; the same
     * flag as [isSelected].
     */
    var selected: Boolean
        @JvmName("getSelectedFlag") get() = isSelected
        @JvmName("setSelectedFlag") set(value) {
            isSelected = value
        }
}
