/*
 * Handles clicks on the bottom button (variant 0) or the right button (any other variant) of a
 * crystal type-1 snippet. Each click first notifies the snippet's interaction, if one is set, with
 * the snippet data. It then passes the button data to the shared click helper, unless the button
 * disables click tracking or no UiLibBridge delegate is present.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1;

import android.view.View;

import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.init.UiLibBridge;

public final class CrystalSnippetType1ButtonClickListener implements View.OnClickListener {
    // Selects which of the handlers below runs.
    public final int variant;
    public final CrystalSnippetDataType1 data;
    /**
     * Button whose tracking flag and data are used after the callback. It is dereferenced without
     * a null check, so it must be non-null.
     */
    public final ButtonData buttonData;
    public final CrystalSnippetType1 snippet;

    public CrystalSnippetType1ButtonClickListener(CrystalSnippetType1 crystalSnippetType1, CrystalSnippetDataType1 crystalSnippetDataType1, ButtonData buttonData, int variant) {
        this.variant = variant;
        this.snippet = crystalSnippetType1;
        this.data = crystalSnippetDataType1;
        this.buttonData = buttonData;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                CrystalSnippetInteraction crystalSnippetType1Interaction = this.snippet.getInteraction();
                if (crystalSnippetType1Interaction != null) {
                    crystalSnippetType1Interaction.onBottomButtonClicked(this.data);
                }
                // The callback runs before the tracking checks, so it still fires when tracking is
                // disabled or no delegate is set.
                ButtonData buttonData = this.buttonData;
                if (!buttonData.disableClickTracking()) {
                    UiLibBridge.INSTANCE.getClass();
                    // Without a bridge delegate, the helper call is skipped without notice.
                    if (UiLibBridge.INSTANCE.getDelegate() != null) {
                        CalvizoUiHelpers.handleButtonClick(buttonData);
                        return;
                    }
                    return;
                }
                return;
            default:
                CrystalSnippetInteraction rightButtonInteraction = this.snippet.getInteraction();
                if (rightButtonInteraction != null) {
                    rightButtonInteraction.onRightButtonClicked(this.data);
                }
                ButtonData buttonData2 = this.buttonData;
                if (!buttonData2.disableClickTracking()) {
                    UiLibBridge.INSTANCE.getClass();
                    if (UiLibBridge.INSTANCE.getDelegate() != null) {
                        CalvizoUiHelpers.handleButtonClick(buttonData2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
