package com.zomato.ui.atomiclib.snippets

import android.app.Dialog
import android.content.Context
import com.zomato.ui.atomiclib.utils.ViewUtils2

object ToastUtils {

    /**
     * Returns false when the context does not resolve to an activity, so callers do nothing for
     * non-activity contexts.
     */
    fun isActiveAndValid(dialog: Dialog, context: Context?): Boolean {
        val activity = ViewUtils2.getActivityFromContext(context)
        return dialog.isShowing &&
            activity != null &&
            !activity.isDestroyed &&
            !activity.isFinishing
    }

    /**
     * Matching is case-sensitive: "short" or "Short" gives 1 s, "medium" 2 s, "long" 3 s; any other value or
     * null falls back to 2 s.
     */
    fun durationFromLength(ttl: String?): Long = when (ttl) {
        "short", "Short" -> 1000L
        "medium" -> 2000L
        "long" -> 3000L
        else -> 2000L
    }
}
