/*
 * Snackbar settings; action is a var so checkForUpdate can attach the update request after
 * construction.
 */
package com.calvizo.appupdate.core.ui

import androidx.annotation.ColorRes
import java.io.Serializable

data class SnackBarConfiguration(
    val shouldShow: Boolean = true,
    @ColorRes val actionColor: Int? = null,
    var action: (() -> Unit)? = null
) : Serializable
