package com.calvizo.calvizoCommonsKit.utils.extensions

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.utils.CommonUtils

/**
 * Property form of [CommonUtils.isActivityDestroyed]: true once the activity is finishing and
 * destroyed.
 */
val Activity.isActivityDestroyed: Boolean
    get() = CommonUtils.isActivityDestroyed(this)

/**
 * Brings the item at [position] to the top of the list; a layout manager that is not linear
 * gets a plain scroll to the position instead.
 */
fun RecyclerView.scrollToItemPosition(position: Int) {
    val linearLayoutManager = layoutManager as? LinearLayoutManager
    if (linearLayoutManager != null) {
        linearLayoutManager.scrollToPositionWithOffset(position, 0)
    } else {
        scrollToPosition(position)
    }
}
