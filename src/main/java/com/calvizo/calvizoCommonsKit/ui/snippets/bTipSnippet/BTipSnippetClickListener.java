/*
 * Handles taps for a BTipSnippetView. Type 0 reports a reset to the view's interaction with the
 * current data and its right button. Any other type flips the checkbox.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bTipSnippet;

import android.view.View;
import android.widget.CompoundButton;

public final class BTipSnippetClickListener implements View.OnClickListener {
    public final int type;
    public final BTipSnippetView holder;

    public BTipSnippetClickListener(BTipSnippetView bTipSnippetView, int type) {
        this.type = type;
        this.holder = bTipSnippetView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BTipSnippetView bTipSnippetView = this.holder;
                BTipSnippetInteraction interaction = bTipSnippetView.getInteraction();
                if (interaction != null) {
                    BTipSnippetData bTipSnippetData = bTipSnippetView.getCurrentData();
                    // When there is no current data, the right button argument is null, but the
                    // callback still runs.
                    interaction.onBTipSnippetResetClicked(bTipSnippetData, bTipSnippetData != null ? bTipSnippetData.getRightButton() : null);
                    return;
                }
                return;
            default:
                CompoundButton compoundButton = this.holder.getBinding().checkbox;
                // XOR with true inverts the state, so checked becomes unchecked and unchecked
                // becomes checked. setChecked also notifies any checked-change listener on the
                // checkbox.
                compoundButton.setChecked(true ^ compoundButton.isChecked());
                return;
        }
    }
}
