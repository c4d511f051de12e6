package com.calvizo.commonWidgetizedUiKit.ui.viewmodel

internal class CwViewModelExecuteWhenPageReadyForHandlingResponse1_1(
    private val task: () -> Unit
) {
    // The task runs only for a false flag value.
    public final suspend fun invoke(takeForResume: Boolean): Unit {
        // An existing comment already says this; skipping when the flag is true leaves the task
        // unrun.
        if (!takeForResume) {
            task.invoke();
        }
    }
}
