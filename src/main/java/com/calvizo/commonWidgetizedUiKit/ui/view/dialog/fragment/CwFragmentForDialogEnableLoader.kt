/*
 * While loading, stops wrapping, caps root height at its current height and hides the footer
 * without freeing its space.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope

internal fun CwFragmentForDialog.enableLoader() {
    lifecycleScope.launchWhenStarted {
        setWrapState(false)
        binding.root.maxHeight = binding.root.height
        getStickyFooterContainer()?.visibility = View.INVISIBLE
    }
}
