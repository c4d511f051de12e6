/*
 * Handles clicks on a compound button with suffix text. Selector 0 reports the click, with the
 * button's current data, to the button's interaction provider, while any other selector toggles
 * the button directly. The provider field is read at click time, so it can be set after the
 * listener is attached.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.selectionButton;

import android.view.View;

import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.interaction.CompoundButtonInteractionListener;

public final class CompoundButtonSelectionClickListener implements View.OnClickListener {

    /** 0 reports a click on a disabled button, any other value toggles the button. */
    public final int type;
    public final CompoundButtonTypeWithSuffixText button;

    public CompoundButtonSelectionClickListener(CompoundButtonTypeWithSuffixText compoundButtonTypeWithSuffixText, int type) {
        this.type = type;
        this.button = compoundButtonTypeWithSuffixText;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        CompoundButtonTypeWithSuffixText compoundButtonTypeWithSuffixText = this.button;
        switch (type) {
            case 0:
                // With no provider set the click is ignored, and this branch never toggles, so the
                // button state does not change here.
                CompoundButtonInteractionListener compoundButtonInteractionListener = compoundButtonTypeWithSuffixText.interactionProvider;
                if (compoundButtonInteractionListener != null) {
                    compoundButtonInteractionListener.onDisabledCompoundButtonClicked(compoundButtonTypeWithSuffixText.getCurrentData());
                    break;
                }
                break;
            default:
                int i2 = CompoundButtonTypeWithSuffixText.version;
                // toggle runs without checking the provider, so this path works even when no
                // interaction listener is attached.
                compoundButtonTypeWithSuffixText.toggle();
                break;
        }
    }
}
