/*
 * Suspends while collecting, storing each emitted offset in cartStripOffset; only the latest value
 * is kept.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun CwFragment.observeCartStripOffset(flow: Flow<Int>) {
    flow.collectLatest { offset -> cartStripOffset = offset }
}
