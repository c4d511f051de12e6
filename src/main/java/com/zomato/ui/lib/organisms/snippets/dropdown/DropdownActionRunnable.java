/*
 * Defers one of three dropdown-controller actions to a later run, chosen by an action code. Code 0
 * invokes the end-icon action. Code 1 asks the dropdown host to refresh when the input holds text.
 * Any other value shows the soft keyboard for the input's edit text. The controller is read when
 * the runnable runs, so its current input layout and callbacks are used.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class DropdownActionRunnable implements Runnable {
    public final int actionType;
    public final DropdownController controller;

    public DropdownActionRunnable(DropdownController dropdownController, int actionType) {
        this.actionType = actionType;
        this.controller = dropdownController;
    }

    @Override
    public final void run() {
        View editView;
        Context context;
        Object systemService;
        CharSequence text;
        DropdownController dropdownController = this.controller;
        switch (this.actionType) {
            case 0:
                // endIconAction is invoked without a null check, so it must be set before this is
                // posted.
                dropdownController.getEndIconAction().invoke();
                return;
            case 1:
                EditText editText = dropdownController.getInputLayout().getEditText();
                // onRefresh fires only for non-empty text; here the input layout is not
                // null-checked, unlike the default branch.
                if (!(editText == null || (text = editText.getText()) == null || text.length() == 0)) {
                    DropdownFieldCallbacks dropdownFieldCallbacks = dropdownController.getDropdownHost();
                    if (dropdownFieldCallbacks != null) {
                        dropdownFieldCallbacks.onRefresh();
                        return;
                    }
                    return;
                }
                return;
            default:
                TextInputLayout textInputLayout = dropdownController.getInputLayout();
                // The keyboard service is looked up through the edit text's own context; a missing
                // input layout, edit text or context leaves it null and ends the branch with
                // nothing shown.
                if (textInputLayout == null || (editView = textInputLayout.getEditText()) == null || (context = editView.getContext()) == null) {
                    systemService = null;
                } else {
                    // The string is the value of Context.INPUT_METHOD_SERVICE.
                    systemService = context.getSystemService("input_method");
                }
                EditText targetEditText = null;
                // The instanceof check also turns a null service into null, so no cast error can
                // occur here.
                InputMethodManager inputMethodManager2 = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                if (inputMethodManager2 != null) {
                    TextInputLayout textInputLayout2 = dropdownController.getInputLayout();
                    if (textInputLayout2 != null) {
                        targetEditText = textInputLayout2.getEditText();
                    }
                    // The flag value 1 is InputMethodManager.SHOW_IMPLICIT.
                    inputMethodManager2.showSoftInput(targetEditText, 1);
                    return;
                }
                return;
        }
    }
}
