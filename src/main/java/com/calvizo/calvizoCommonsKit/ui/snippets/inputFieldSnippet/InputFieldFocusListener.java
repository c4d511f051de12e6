/*
 * Runs on a click, as a View.OnClickListener, to move input focus into a form snippet's edit text
 * and make its cursor visible. It then tells the snippet's interaction listener that the field was
 * focused, passing the snippet's input data. Index 0 and every other index perform identical
 * steps.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet;

import android.view.View;

import com.calvizo.calvizoCommonsKit.databinding.InputFormBinding2;

public final class InputFieldFocusListener implements View.OnClickListener {
    public final int index;
    public final InputFieldSnippet snippet;

    public InputFieldFocusListener(InputFieldSnippet inputFieldSnippet, int index) {
        this.index = index;
        this.snippet = inputFieldSnippet;
    }

    @Override
    public final void onClick(View view) {
        InputFieldSnippet snippet = this.snippet;
        switch (this.index) {
            case 0:
                int i = InputFieldSnippet.DEFAULT_INDEX;
                // The binding is used without a null check, so it must exist by the time a click
                // arrives.
                InputFormBinding2 inputFormBinding2 = snippet.getBinding();
                // Focus and cursor are set before the callback, so the listener already sees the
                // field focused. The focus change happens even when no listener is set.
                inputFormBinding2.inputEditText.requestFocus();
                inputFormBinding2.inputEditText.setCursorVisible(true);
                InputFieldSnippet.FormFieldInteraction formFieldInteraction2 = snippet.getInteraction();
                if (formFieldInteraction2 != null) {
                    // Input data is read at click time and may be whatever the snippet currently
                    // holds.
                    formFieldInteraction2.onInputFieldFocused(snippet.getInputData());
                    return;
                }
                return;
            default:
                int i2 = InputFieldSnippet.DEFAULT_INDEX;
                InputFormBinding2 inputFormBinding22 = snippet.getBinding();
                inputFormBinding22.inputEditText.requestFocus();
                inputFormBinding22.inputEditText.setCursorVisible(true);
                InputFieldSnippet.FormFieldInteraction formFieldInteraction = snippet.getInteraction();
                if (formFieldInteraction != null) {
                    formFieldInteraction.onInputFieldFocused(snippet.getInputData());
                    return;
                }
                return;
        }
    }
}
