/*
 * One-shot observer that runs the callback on the first true render flag.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base

import androidx.lifecycle.Observer

class PageRenderObserver(
    val onRenderComplete: () -> Unit,
    val fragment: BaseCwFragment<*>,
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            onRenderComplete()
            // Detaches itself after the callback, so later changes are ignored.
            fragment.viewModel.isPageRenderComplete.removeObserver(this)
        }
    }
}
