/*
 * Gson-mapped item animation settings: duration, animator type and scroll offset.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When built without a scroll offset, scrollOffset is 0.90f, while duration and type stay null.
 */
data class ItemAnimatorData(
    @SerializedName("duration")
    @Expose
    val duration: Long? = null,
    @SerializedName("type")
    @Expose
    val type: RVItemAnimatorType? = null,
    @SerializedName("scroll_offset")
    @Expose
    val scrollOffset: Float? = 0.90f
) : Serializable
