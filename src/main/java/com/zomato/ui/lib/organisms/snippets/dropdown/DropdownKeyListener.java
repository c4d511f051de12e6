/*
 * Lets the delete key remove the most recent selection of a multi-selection dropdown. A delete
 * key-down on an empty input closes the suggestion list, finds the last visible child in the chip
 * container, removes that view, and passes its String tag to removeOption. Any exception along the
 * way makes the listener return false, so the key event continues to its default handling.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Returning true consumes the key event; returning false lets the edit text handle it as usual.
 */
public final class DropdownKeyListener implements View.OnKeyListener {
    public final MultiSelectionDropdownSnippet snippet;

    public DropdownKeyListener(MultiSelectionDropdownSnippet snippet) {
        this.snippet = snippet;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        Object tag;
        int i2 = MultiSelectionDropdownSnippet.DEFAULT_INDEX;
        MultiSelectionDropdownSnippet multiSelectionDropdownSnippet = this.snippet;
        // Index for scanning the chip container from its first child to its last.
        int childIndex = 0;
        // Stays null when the removed chip's tag is not a String, in which case removeOption
        // receives null.
        String removedItemId = null;
        try {
            // Only a delete key press on an empty field removes the last selected item
            if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
                return false;
            }
            TextInputLayout textInputLayout = multiSelectionDropdownSnippet.inputLayout;
            if (textInputLayout == null) {
                return false;
            }
            EditText editText = textInputLayout.getEditText();
            if (editText == null) {
                return false;
            }
            CharSequence text = editText.getText();
            if (text == null || text.length() != 0) {
                return false;
            }
            MaterialAutoCompleteTextView materialAutoCompleteTextView = multiSelectionDropdownSnippet.dropdownInput;
            if (materialAutoCompleteTextView != null) {
                // The list is dismissed before any chip is removed, and this still happens when no
                // chip turns out to be visible.
                materialAutoCompleteTextView.dismissDropDown();
            }
        } catch (Exception e2) {
            return false;
        }
        ViewGroup viewGroup = multiSelectionDropdownSnippet.getChipContainer();
        View lastVisibleChip = null;
        try {
            if (viewGroup != null) {
                while (true) {
                    // Scans every child and keeps the last visible one. For example, with children
                    // A visible, B gone, C visible and D invisible, C is chosen.
                    if (!(childIndex < viewGroup.getChildCount())) {
                        break;
                    }
                    View childAt = viewGroup.getChildAt(childIndex);
                    if (!(childAt != null)) {
                        // A null child stops the scan by throwing; the catch turns that into a
                        // false return, so no chip is removed.
                        throw new IndexOutOfBoundsException();
                    } else if (childAt.getVisibility() == View.VISIBLE) {
                        lastVisibleChip = childAt;
                    }
                    childIndex++;
                }
            }
            if (lastVisibleChip != null) {
                tag = lastVisibleChip.getTag();
            } else {
                tag = null;
            }
            if (tag instanceof String) {
                removedItemId = (String) tag;
            }
            // The view is removed before removeOption is called. When no visible chip exists,
            // nothing is removed, but the event is still consumed.
            if (lastVisibleChip != null) {
                if (viewGroup != null) {
                    viewGroup.removeView(lastVisibleChip);
                }
                multiSelectionDropdownSnippet.removeOption(removedItemId);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
