/*
 * When loading ends, restores wrapping from the sheet, lifts the height cap and shows the sticky
 * footer.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope

internal fun CwFragmentForDialog.disableLoader() {
    lifecycleScope.launchWhenStarted {
        updateWrapStateFromSheet()
        binding.root.maxHeight = Integer.MAX_VALUE

        getStickyFooterContainer()?.visibility = View.VISIBLE
    }
}
