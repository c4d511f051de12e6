/*
 * Names two item-animation directions, and Gson matches each one to the JSON string in its
 * annotation.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class RVItemAnimatorType(type: String) {
    @SerializedName("right_to_left")
    @Expose
    RIGHT_TO_LEFT("right_to_left"),
    @SerializedName("left_to_right")
    @Expose
    LEFT_TO_RIGHT("left_to_right");
}
