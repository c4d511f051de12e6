/*
 * Handles two click targets of a CrystalSnippetViewType2, chosen by kind. Kind 0 reports a left
 * image tap to the view's interaction and does nothing when no interaction is set. Any other kind
 * reports a second-button tap and then tracks it through AnalyticsTrackingProvider.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type2;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import com.zomato.ui.lib.init.UiLibBridge;

public final class CrystalSnippetType2ClickListener implements View.OnClickListener {
    public final int kind;
    public final CrystalSnippetDataType2 data;
    public final CrystalSnippetViewType2 host;

    public CrystalSnippetType2ClickListener(CrystalSnippetViewType2 crystalSnippetViewType2, CrystalSnippetDataType2 crystalSnippetDataType2, int kind) {
        this.kind = kind;
        this.host = crystalSnippetViewType2;
        this.data = crystalSnippetDataType2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CrystalSnippetInteraction crystalSnippetInteraction = this.host.getInteraction();
                if (crystalSnippetInteraction != null) {
                    crystalSnippetInteraction.onLeftImageClicked(this.data);
                    return;
                }
                return;
            default:
                CrystalSnippetInteraction crystalSnippetInteraction2 = this.host.getInteraction();
                if (crystalSnippetInteraction2 != null) {
                    crystalSnippetInteraction2.onCrystalSnippetType2SecondButtonClicked(this.data);
                }
                // The tracking data comes from the snippet data's right button, not from the
                // clicked view. A missing right button, disabled tracking or no UiLibBridge
                // delegate each skip tracking, and the button is read again for the tracking call.
                BaseTrackingData rightButton = this.data.getRightButton();
                if (rightButton != null && !rightButton.disableClickTracking()) {
                    UiLibBridge.INSTANCE.getClass();
                    if (UiLibBridge.INSTANCE.getDelegate() != null) {
                        new AnalyticsTrackingProvider().trackWithDataProvider(this.data.getRightButton());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
