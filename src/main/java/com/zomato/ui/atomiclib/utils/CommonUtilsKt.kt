package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet

fun Activity?.isActivityGone(): Boolean {
    if (this == null) return true
    // Either finishing or destroyed counts as gone.
    if (isFinishing || isDestroyed) return true
    return false
}

/**
 * Returns null for a null list or an out-of-range index instead of throwing.
 */
fun <T> getListItemOrNull(index: Int, list: List<T>?): T? {
    if (list == null) return null
    return if (index in list.indices) list[index] else null
}

/**
 * The item at index, or null for a null list or an out-of-range index; the receiver form of
 * getListItemOrNull(index, list).
 */
fun <T> List<T>?.getListItemOrNull(index: Int): T? = getListItemOrNull(index, this)

fun View?.hideView() {
    this?.isVisible = false
}

val String.isNumeric: Boolean
    get() = isNotEmpty() && TextUtils.isDigitsOnly(this)

/** The call form of [isNumeric]: whether the string is non-empty and all digits. */
@JvmName("isNumericString")
fun String.isNumeric(): Boolean = isNumeric

val Double?.isNonZero: Boolean
    get() = this != null && this != 0.0

fun Activity?.finishActivitySafely() {
    this?.let {
        if (!it.isFinishing && !it.isDestroyed) {
            it.finish()
        }
    }
}

/**
 * Posts [action] to run after the view's pending work (e.g. a layout after an adapter insert);
 * the action is skipped when the view has left the window by then.
 */
fun View.postSafely(action: () -> Any?) {
    post {
        if (isAttachedToWindow) {
            action()
        }
    }
}

fun String?.nullToEmpty(): String {
    return this ?: ""
}

fun Int.percentOf(percentValue: Int): Int {
    // Multiplies before dividing, so 7.percentOf(50) is 3 and the result truncates toward zero.
    return this * percentValue / 100
}

/**
 * Runs the action only while the sheet is attached to a live activity.
 */
fun GenericFormBottomSheet.runIfSheetActive(action: GenericFormBottomSheet.() -> Unit) {
    if (!isAdded) return
    val activity = activity
    if (activity == null || activity.isFinishing || activity.isDestroyed) return
    action()
}

/**
 * The whole number this string holds ("12" -> 12, surrounding spaces ignored), or null for a null
 * string or one that is not a whole number, instead of throwing as toInt() does.
 */
fun String?.toIntSafely(): Int? = this?.trim()?.toIntOrNull()
