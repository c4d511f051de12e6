/*
 * Routes clicks on a ZV2ImageTextSnippetType72 by the mode fixed at construction. Mode 0 forwards
 * the right icon's click action to the snippet's Interaction. Modes 1 and 2 both delegate to the
 * snippet's bottom-button handler. Any other mode toggles the checkbox, copies the new state into
 * the data model, notifies the Interaction and then reports analytics.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type72;

import android.view.View;
import android.widget.CompoundButton;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.lib.init.UiLibBridge;
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel;

public final class SnippetType72ClickListener implements View.OnClickListener {
    public final int mode;
    public final ZV2ImageTextSnippetType72 snippet;

    public SnippetType72ClickListener(ZV2ImageTextSnippetType72 snippet, int mode) {
        this.mode = mode;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        ZV2ImageTextSnippetType72 snippet = this.snippet;
        switch (this.mode) {
            case 0:
                ZV2ImageTextSnippetType72.Interaction interaction = snippet.getInteraction();
                if (interaction != null) {
                    V2ImageTextSnippetDataType72 v2ImageTextSnippetDataType72 = snippet.getData();
                    IconData rightIcon;
                    // The chain is null-safe. If the data or its right icon is missing, the
                    // interaction is still called, with a null click action.
                    interaction.onV2Type72RightIconClicked((v2ImageTextSnippetDataType72 == null || (rightIcon = v2ImageTextSnippetDataType72.getRightIcon()) == null) ? null : rightIcon.getClickAction());
                    return;
                }
                return;
            case 1:
                int i = ZV2ImageTextSnippetType72.DEFAULT_VALUE;
                snippet.onBottomButtonClicked();
                return;
            case 2:
                int marker = ZV2ImageTextSnippetType72.DEFAULT_VALUE;
                snippet.onBottomButtonClicked();
                return;
            default:
                CompoundButton checkBoxView = snippet.getCheckBox();
                if (checkBoxView != null) {
                    // The view is flipped first so the model update below can read back the new
                    // state. For example, an unchecked box becomes checked and the model then
                    // receives true.
                    checkBoxView.setChecked(!checkBoxView.isChecked());
                }
                V2ImageTextSnippetDataType72 snippetData = snippet.getData();
                CheckBoxModel checkbox;
                if (snippetData != null && (checkbox = snippetData.getCheckbox()) != null) {
                    // With no checkbox view, the model's checked value is set to null rather than
                    // left unchanged.
                    checkbox.setChecked(checkBoxView != null ? Boolean.valueOf(checkBoxView.isChecked()) : null);
                }
                ZV2ImageTextSnippetType72.Interaction checkBoxInteraction = snippet.getInteraction();
                if (checkBoxInteraction != null) {
                    // Data is read again after the model was updated, so the listener sees the
                    // toggled checkbox state.
                    checkBoxInteraction.onV2Type72CheckBoxOrSnippetClicked(snippet.getData());
                }
                // Analytics are only sent when a UiLibBridge delegate is registered. Without one,
                // the click still toggles and notifies but is not tracked.
                if (UiLibBridge.INSTANCE.getDelegate() == null) {
                    return;
                }
                new AnalyticsTrackingProvider().trackWithDataProvider(snippet.getData());
                return;
        }
    }
}
