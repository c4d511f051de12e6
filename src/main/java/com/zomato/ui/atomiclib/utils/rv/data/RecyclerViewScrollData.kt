/*
 * Holds scroll settings for a list: a target position, whether to save the scroll state, the saved
 * Parcelable state, a reset flag and alignment text.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import android.os.Parcelable
import java.io.Serializable

data class RecyclerViewScrollData(
    var scrollToPos: Int? = null,
    var shouldSaveScrollState: Boolean = true,
    var scrollState: Parcelable? = null,
    var shouldResetScroll: Boolean = false,
    var scrollAlignment: String? = null
) : Serializable
