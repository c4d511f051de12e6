/*
 * Dispatches taps on a type 33 image-text snippet to its interaction. Every case reads the
 * snippet's current data, button and interaction at tap time, and returns without effect when the
 * interaction is null; the content case also returns when the data is null. The button and
 * top-right-icon cases always call their callback once an interaction exists, passing null for a
 * missing button data or icon. The content case, by contrast, may make no call at all.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33;

import android.view.View;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.stepper.StepperData;
import com.zomato.ui.atomiclib.data.stepper.StepperState;

/**
 * Kind chooses the target: 0 is the content, 1 is the button, any other value is the top right
 * icon. Each case does what the snippet's own listener for that view does.
 */
public final class ImageTextType33ClickListener implements View.OnClickListener {
    public final int kind;
    public final ZV3ImageTextSnippetType33 snippet;

    public ImageTextType33ClickListener(
            ZV3ImageTextSnippetType33 snippet, int kind) {
        this.kind = kind;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // The data's clickAction when present, else the whole data while its stepper is
                // enabled; otherwise the tap does nothing.
                ZV3ImageTextSnippetDataType33 currentData = this.snippet.getCurrentData();
                ZV3ImageTextSnippetInteraction interaction = this.snippet.getInteraction();
                if (currentData == null || interaction == null) {
                    return;
                }
                StepperData stepperData = currentData.getStepperData();
                // Example: data with a click action and an enabled stepper sends the click action.
                // The stepper is consulted only when the click action is null.
                if (currentData.getClickAction() != null) {
                    interaction.onZV3ImageTextSnippetType33Click(currentData.getClickAction());
                } else if (stepperData != null && stepperData.getActiveState() == StepperState.EnabledState.INSTANCE) {
                    // This overload receives the data object itself rather than an action.
                    interaction.onZV3ImageTextSnippetType33Click(currentData);
                }
                return;
            }
            case 1: {
                ZV3ImageTextSnippetInteraction interaction = this.snippet.getInteraction();
                if (interaction != null) {
                    ZButton button = this.snippet.getButton();
                    // The button and its current data are both null-guarded; if either is missing,
                    // null is sent to the callback.
                    ButtonData buttonData = button != null ? button.getCurrentData() : null;
                    interaction.onZV3ImageTextSnippetType33ButtonClick(buttonData != null ? buttonData.getClickAction() : null);
                }
                return;
            }
            default: {
                ZV3ImageTextSnippetInteraction interaction = this.snippet.getInteraction();
                if (interaction != null) {
                    ZV3ImageTextSnippetDataType33 currentData = this.snippet.getCurrentData();
                    // Missing data or a missing top-right icon yields a null action, but the
                    // callback still fires.
                    IconData topRightIconData = currentData != null ? currentData.getTopRightIconData() : null;
                    interaction.onZV3ImageTextSnippetType33TopRightIconClick(topRightIconData != null ? topRightIconData.getClickAction() : null);
                }
                return;
            }
        }
    }
}
