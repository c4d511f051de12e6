package com.zomato.android.zcommons.utils

import androidx.annotation.DimenRes
import com.zomato.android.zcommons.R

/**
 * The connectivity check and the spacing helper of NetworkHelperKt.kt under the name most
 * callers use.
 */
object NetworkUtils {

    /**
     * True when the device has an active, connected network.
     */
    @JvmStatic
    fun isNetworkConnected(): Boolean = com.zomato.android.zcommons.utils.isNetworkConnected()

    /**
     * Same as [isNetworkConnected].
     */
    @JvmStatic
    fun isNetworkAvailable(): Boolean = isNetworkConnected()

    /**
     * Spacing around a list item from dimension resources, one for each side (no spacing where
     * none is given).
     */
    @JvmStatic
    fun getSpacingConfiguration(
        @DimenRes start: Int = R.dimen.dimen_0,
        @DimenRes top: Int = R.dimen.dimen_0,
        @DimenRes end: Int = R.dimen.dimen_0,
        @DimenRes bottom: Int = R.dimen.dimen_0
    ): SpacingConfiguration = com.zomato.android.zcommons.utils.getSpacingConfiguration(start, top, end, bottom)
}
