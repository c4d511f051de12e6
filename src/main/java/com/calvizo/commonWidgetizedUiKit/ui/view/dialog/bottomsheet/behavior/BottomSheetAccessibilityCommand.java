/*
 * Accessibility action that moves the bottom sheet behavior to the state captured when the command
 * was built, whatever arguments the action is invoked with.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.behavior;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class BottomSheetAccessibilityCommand implements AccessibilityViewCommand {
    public final CwBottomSheetBehavior behavior;
    public final int state;

    public BottomSheetAccessibilityCommand(CwBottomSheetBehavior cwBottomSheetBehavior, int state) {
        this.behavior = cwBottomSheetBehavior;
        this.state = state;
    }

    @Override
    public final boolean perform(@NonNull View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        this.behavior.setState(this.state);
        // The action is always reported as handled, whether or not setState changed anything.
        return true;
    }
}
