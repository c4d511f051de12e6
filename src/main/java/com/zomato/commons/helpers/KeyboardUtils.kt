package com.zomato.commons.helpers

import android.app.Activity

/**
 * Keyboard helpers under the name some screens call them by; the work is done by
 * [KeyboardPaddingHelper].
 */
object KeyboardUtils {

    /** Hides the soft keyboard from the activity's focused view, if any. */
    @JvmStatic
    fun hideKeyboardForActivity(activity: Activity) = KeyboardPaddingHelper.hideKeyboardForActivity(activity)
}
