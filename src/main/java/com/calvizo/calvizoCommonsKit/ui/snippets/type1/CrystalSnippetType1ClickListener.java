/*
 * Handles taps on two buttons of a CrystalSnippetV2Type1. Kind 0 reports the bottom button, and
 * any other kind reports the right button, to the snippet's interaction along with the snippet
 * data. After that notice, the click is tracked through CalvizoUiHelpers.handleButtonClick unless
 * the button disables click tracking or UiLibBridge has no delegate.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type1;

import android.view.View;

import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.init.UiLibBridge;

public final class CrystalSnippetType1ClickListener implements View.OnClickListener {
    public final int kind;
    public final CrystalSnippetDataType1 data;
    public final ButtonData buttonData;
    public final CrystalSnippetV2Type1 snippet;

    public CrystalSnippetType1ClickListener(CrystalSnippetV2Type1 crystalSnippetV2Type1, CrystalSnippetDataType1 crystalSnippetDataType1, ButtonData buttonData, int kind) {
        this.kind = kind;
        this.snippet = crystalSnippetV2Type1;
        this.data = crystalSnippetDataType1;
        this.buttonData = buttonData;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The interaction is fetched at click time, so a listener set after this object
                // was made is still reached. With none set, only tracking can happen.
                CrystalSnippetActionListener crystalSnippetActionListener = this.snippet.getInteraction();
                if (crystalSnippetActionListener != null) {
                    crystalSnippetActionListener.onCrystalV2Type1BottomButtonClicked(this.data);
                }
                ButtonData buttonData = this.buttonData;
                // buttonData is dereferenced without a check, so it must be non-null. A click is
                // tracked only when tracking is enabled and a delegate is registered on
                // UiLibBridge.
                if (!buttonData.disableClickTracking()) {
                    UiLibBridge.INSTANCE.getClass();
                    if (UiLibBridge.INSTANCE.getDelegate() != null) {
                        CalvizoUiHelpers.handleButtonClick(buttonData);
                        return;
                    }
                    return;
                }
                return;
            default:
                // The right button follows the same order as kind 0: notify first, then track
                // under the same two conditions.
                CrystalSnippetActionListener crystalSnippetActionListener2 = this.snippet.getInteraction();
                if (crystalSnippetActionListener2 != null) {
                    crystalSnippetActionListener2.onCrystalV2RightButtonClicked(this.data);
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
