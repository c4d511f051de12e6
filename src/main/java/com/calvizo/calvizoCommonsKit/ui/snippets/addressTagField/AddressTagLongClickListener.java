/*
 * Long-click listener shared by several field and tab views, with an integer type chosen at
 * construction that selects the branch. Types 0 to 4 return true, which tells Android the long
 * click was consumed; any other type returns false and leaves the event unconsumed.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField;

import android.view.View;

import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressFieldView;
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontaltabs.HorizontalTabContainerView;
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2.TabSnippetType2;
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3;
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutHolder;

public final class AddressTagLongClickListener implements View.OnLongClickListener {
    // Selects which view this long-click listener belongs to
    public final int type;

    public AddressTagLongClickListener(int type) {
        this.type = type;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Type 5, and any negative or larger value, falls to the default branch, which is the only
        // path that returns false.
        switch (this.type) {
            case 0: {
                AddressTagItemWithTextView.Companion companion = AddressTagItemWithTextView.Companion;
                // Returning true marks the long press as handled, so the platform does not go on
                // to show a context menu for it.
                return true;
            }
            case 1: {
                AddressFieldView.Companion companion = AddressFieldView.Companion;
                return true;
            }
            case 2: {
                HorizontalTabContainerView.Companion companion = HorizontalTabContainerView.Companion;
                return true;
            }
            case 3: {
                TabSnippetType2.Companion companion = TabSnippetType2.Companion;
                return true;
            }
            case 4: {
                TabSnippetType3.Companion companion = TabSnippetType3.Companion;
                return true;
            }
            default: {
                TextInputLayoutHolder.Companion companion = TextInputLayoutHolder.Companion;
                // Returning false lets the platform continue its own long-press handling for the
                // view.
                return false;
            }
        }
    }
}
