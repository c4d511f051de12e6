/*
 * Routes clicks on parts of an InteractiveSnippetType3 to one of four handlers chosen by caseId.
 * Case 0 decrements the stepper and 2 increments it, 4 to 6 open the dropdown, and 1, 3, 7 and any
 * other value report a snippet click. Both stepper handlers give keyboard-tap haptic feedback on
 * the clicked view before notifying the listener. The snippet and stepper handlers do nothing
 * beyond that feedback when no listener is set. The dropdown handler calls the snippet directly
 * and does not need a listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3;

import android.view.HapticFeedbackConstants;
import android.view.View;

public final class InteractiveType3ClickListener implements View.OnClickListener {
    // Selects which click handler runs
    public final int caseId;
    public final InteractiveSnippetType3 snippet;

    public InteractiveType3ClickListener(InteractiveSnippetType3 snippet, int caseId) {
        this.caseId = caseId;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                onDecrementClicked(this.snippet, view);
                return;
            case 1:
                onSnippetClicked(this.snippet);
                return;
            case 2:
                onIncrementClicked(this.snippet, view);
                return;
            case 3:
                onSnippetClicked(this.snippet);
                return;
            case 4:
                onDropdownClicked(this.snippet);
                return;
            case 5:
                onDropdownClicked(this.snippet);
                return;
            case 6:
                onDropdownClicked(this.snippet);
                return;
            case 7:
                onSnippetClicked(this.snippet);
                return;
            // Every caseId not listed above, including negative ones, is treated as a plain
            // snippet click.
            default:
                onSnippetClicked(this.snippet);
                return;
        }
    }

    private void onDecrementClicked(InteractiveSnippetType3 snippet, View view) {
        int zero = InteractiveSnippetType3.ZERO;
        // Haptic feedback comes first and runs even when no listener is set.
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        InteractiveSnippetType3.InteractionListener interactionListener = snippet.getInteraction();
        if (interactionListener != null) {
            interactionListener.onStepperDecrementIconClicked(snippet.getSnippetData());
        }
    }

    private void onIncrementClicked(InteractiveSnippetType3 snippet, View view) {
        int zero = InteractiveSnippetType3.ZERO;
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        InteractiveSnippetType3.InteractionListener interactionListener = snippet.getInteraction();
        if (interactionListener != null) {
            // The listener receives the current snippet data and decides the new count, since this
            // class changes no value itself.
            interactionListener.onStepperIncrementIconClicked(snippet.getSnippetData());
        }
    }

    private void onSnippetClicked(InteractiveSnippetType3 snippet) {
        InteractiveSnippetType3.InteractionListener interactionListener = snippet.getInteraction();
        if (interactionListener != null) {
            interactionListener.onInteractiveSnippetType3Clicked(snippet.getSnippetData());
        }
    }

    private void onDropdownClicked(InteractiveSnippetType3 snippet) {
        InteractiveSnippetDataType3 interactiveSnippetDataType3 = snippet.getSnippetData();
        // Passes the dropdown object, or null when there is no data, together with the snippet
        // itself as the second argument.
        snippet.showDropdown(interactiveSnippetDataType3 != null ? interactiveSnippetDataType3.getRadioDropdownObject() : null, snippet);
    }
}
