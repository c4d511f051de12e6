package com.zomato.ui.lib.organisms.snippets.dropdown;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Backspace on an empty field removes the last visible selected chip.
 */
public final class DropdownKeyListener implements View.OnKeyListener {
    public final MultiSelectionDropdownSnippet snippet;

    public DropdownKeyListener(MultiSelectionDropdownSnippet multiSelectionDropdownSnippet) {
        this.snippet = multiSelectionDropdownSnippet;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        Object tag;
        int i2 = MultiSelectionDropdownSnippet.DEFAULT_INDEX;
        MultiSelectionDropdownSnippet multiSelectionDropdownSnippet = this.snippet;
        int i3 = 0;
        String str = null;
        try {
            // Only a delete key press on an empty field removes the last selected item
            if (keyEvent.getAction() != 0 || i != 67) {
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
                // The suggestion list is closed before removal so it does not show stale entries.
                materialAutoCompleteTextView.dismissDropDown();
            }
        } catch (Exception e2) {
            return false;
        }
        ViewGroup viewGroup = multiSelectionDropdownSnippet.getChipContainer();
        View view2 = null;
        try {
            if (viewGroup != null) {
                // Scans every child and keeps the last visible one, skipping hidden chips; an
                // empty or all-hidden layout removes nothing but still consumes the key.
                while (true) {
                    if (!(i3 < viewGroup.getChildCount())) {
                        break;
                    }
                    View childAt = viewGroup.getChildAt(i3);
                    if (!(childAt != null)) {
                        // A null child inside the counted range means the layout changed mid-scan;
                        // it is thrown here and caught below, returning false.
                        throw new IndexOutOfBoundsException();
                    } else if (childAt.getVisibility() == 0) {
                        view2 = childAt;
                    }
                    i3++;
                }
            }
            if (view2 != null) {
                tag = view2.getTag();
            } else {
                tag = null;
            }
            if (tag instanceof String) {
                // The chip's tag carries its item id; a missing or non-String tag reports null to
                // onItemRemoved.
                str = (String) tag;
            }
            if (view2 != null) {
                if (viewGroup != null) {
                    viewGroup.removeView(view2);
                }
                // Called after the view is removed, so the callback sees the layout without the
                // chip.
                multiSelectionDropdownSnippet.removeOption(str);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
