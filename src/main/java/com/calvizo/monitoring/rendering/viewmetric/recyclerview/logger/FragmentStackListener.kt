package com.calvizo.monitoring.rendering.viewmetric.recyclerview.logger

import androidx.fragment.app.Fragment
import com.calvizo.base.utility.stack.fragment.callbacks.FragmentStackCallback
import kotlinx.coroutines.launch

internal class FragmentStackListener(
    private val helper: RvLoggerHelper
) : FragmentStackCallback {
    override fun onFragmentShown(fragment: Fragment) {}

    // Logs the durations collected so far once a fragment leaves the top of the stack
    override fun onFragmentHidden(fragment: Fragment) {
        // Logging runs on the helper's IO scope, so fragment removal is not blocked on the main
        // thread.
        helper.launch {
            helper.durationLogger.logCurrentSession(helper.snippetPerformanceMap)
        }
    }
}
