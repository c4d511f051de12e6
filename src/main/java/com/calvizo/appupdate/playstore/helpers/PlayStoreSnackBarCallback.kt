/*
 * Clears the helper's isShowing flag whenever the snack bar is dismissed, so a later showSnackBar
 * can show again.
 */
package com.calvizo.appupdate.playstore.helpers

import com.google.android.material.snackbar.Snackbar

class PlayStoreSnackBarCallback(val viewHelper: PlayStoreSnackBarViewHelper) : Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        viewHelper.isShowing = false
    }
}
