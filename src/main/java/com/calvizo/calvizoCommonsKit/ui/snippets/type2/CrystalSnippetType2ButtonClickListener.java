/*
 * Handles clicks on the buttons of a CrystalSnippetViewType2 by notifying the view's interaction
 * with the snippet data and tracking the click through AnalyticsTrackingProvider. Kind 0 notifies
 * the first-button callback and then tracks. Kind 1 notifies the mid-button callback and then
 * tracks. Any other kind tracks first and then calls the first-button callback. Tracking runs only
 * when the button's click tracking is not disabled and UiLibBridge has a delegate.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type2;

import android.view.View;

import com.calvizo.calvizoCommonsKit.models.ButtonDataWithLoader;
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.lib.init.UiLibBridge;

public final class CrystalSnippetType2ButtonClickListener implements View.OnClickListener {

    public final ButtonDataWithLoader button;
    public final int kind;
    public final CrystalSnippetDataType2 data;
    public final CrystalSnippetViewType2 host;

    /**
     * This three-argument form fixes kind at 2, so its clicks always take the default branch:
     * track first, then notify the first button.
     */
    public CrystalSnippetType2ButtonClickListener(ButtonDataWithLoader buttonDataWithLoader, CrystalSnippetViewType2 crystalSnippetViewType2, CrystalSnippetDataType2 crystalSnippetDataType2) {
        this.kind = 2;
        this.button = buttonDataWithLoader;
        this.host = crystalSnippetViewType2;
        this.data = crystalSnippetDataType2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CrystalSnippetInteraction crystalSnippetInteraction = this.host.getInteraction();
                if (crystalSnippetInteraction != null) {
                    crystalSnippetInteraction.onCrystalSnippetType2FirstButtonClicked(this.data);
                }
                ButtonDataWithLoader buttonDataWithLoader = this.button;
                if (!buttonDataWithLoader.disableClickTracking()) {
                    UiLibBridge.INSTANCE.getClass();
                    if (UiLibBridge.INSTANCE.getDelegate() != null) {
                        // A new AnalyticsTrackingProvider is created for each tracked click, and
                        // the button itself is handed over as the tracking data.
                        new AnalyticsTrackingProvider().trackWithDataProvider(buttonDataWithLoader);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Kind 1 is the only branch that reports the mid button, and its tracking mirrors
                // kind 0.
                this.host.getInteraction().onCrystalSnippetType2MidButtonClicked(this.data);
                ButtonDataWithLoader buttonDataWithLoader2 = this.button;
                if (!buttonDataWithLoader2.disableClickTracking()) {
                    UiLibBridge.INSTANCE.getClass();
                    if (UiLibBridge.INSTANCE.getDelegate() != null) {
                        new AnalyticsTrackingProvider().trackWithDataProvider(buttonDataWithLoader2);
                        return;
                    }
                    return;
                }
                return;
            default:
                CrystalSnippetViewType2.Companion.getClass();
                ButtonDataWithLoader buttonDataWithLoader3 = this.button;
                // Tracking here does not return early, so the first-button callback below still
                // runs whether or not the click was tracked.
                if (!buttonDataWithLoader3.disableClickTracking()) {
                    UiLibBridge.INSTANCE.getClass();
                    if (UiLibBridge.INSTANCE.getDelegate() != null) {
                        new AnalyticsTrackingProvider().trackWithDataProvider(buttonDataWithLoader3);
                    }
                }
                CrystalSnippetInteraction crystalSnippetInteraction2 = this.host.getInteraction();
                if (crystalSnippetInteraction2 != null) {
                    crystalSnippetInteraction2.onCrystalSnippetType2FirstButtonClicked(this.data);
                    return;
                }
                return;
        }
    }

    /**
     * This general form takes the kind explicitly and fills the same four fields, only in a
     * different argument order.
     */
    public CrystalSnippetType2ButtonClickListener(CrystalSnippetViewType2 crystalSnippetViewType2, CrystalSnippetDataType2 crystalSnippetDataType2, ButtonDataWithLoader buttonDataWithLoader, int kind) {
        this.kind = kind;
        this.host = crystalSnippetViewType2;
        this.data = crystalSnippetDataType2;
        this.button = buttonDataWithLoader;
    }
}
